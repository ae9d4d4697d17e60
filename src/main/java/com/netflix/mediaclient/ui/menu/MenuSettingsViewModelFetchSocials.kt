/*
 * Callable step that suspends while the view model's social repository fetches socials.
 */
package com.netflix.mediaclient.ui.menu

import kotlinx.coroutines.CoroutineScope

private class MenuSettingsViewModelFetchSocials(
    private val model: MenuSettingsViewModel
) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        model.socialRepo.fetchSocials()
    }
}
