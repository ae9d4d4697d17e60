/*
 * Bundles the build ids, legal text and company into one MenuAboutGame and posts it to _aboutGame.
 */
package com.netflix.mediaclient.ui.menu

internal suspend fun MenuSettingsViewModel.postAboutGameInfo(
    buildId: String,
    buildRevisionId: String,
    legal: String,
    company: String,
) {
    _aboutGame.postValue(MenuAboutGame(buildId, buildRevisionId, legal, company))
}
