/*
 * Starts a socials fetch on the view model's social repository and returns nothing.
 */
package com.netflix.mediaclient.ui.menu

internal suspend fun MenuSettingsViewModel.fetchSocials() {
    socialRepo.fetchSocials()
}
