/*
 * Splits a profiles result into status, profile list and current profile, and passes them on to
 * the view model's response handler.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.ui.api.ProfilesResult

internal suspend fun MenuSettingsViewModel.handleProfilesList(result: ProfilesResult) {
    handleProfilesListResponse(result.status, result.profileList, result.currentProfile)
}
