/*
 * Callable step that hands a stored Status to the view model's profile refresh handler, without
 * suspending.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.android.app.Status

import kotlinx.coroutines.CoroutineScope

private class MenuSettingsViewModelRefreshProfiles(
    private val model: MenuSettingsViewModel,
    private val status: Status
) {

    operator fun invoke(
        scope: CoroutineScope
    ) {
        model.handleRefreshProfilesResponse(status)
    }
}
