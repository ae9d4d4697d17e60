/*
 * Turns user-agent status events into GameUserManagerCallback calls. A logout reports OK with the
 * logout reason's name. A login, and a successful profile switch, report OK with the current
 * profile's GUID and name, both read from the wrapped agent's userAgent. Status updates and
 * account activation are ignored.
 */
package com.netflix.mediaclient.service.user

import status.StatusCodes

/**
 * Forwards user status updates to a [GameUserManager.GameUserManagerCallback].
 */
internal class GameUserStatusListener(
    private val userAgent: GameUserManagerImpl,
    private val callback: GameUserManager.GameUserManagerCallback
) : UserStatusListener {
    override fun onStatusUpdated() = Unit

    override fun onAccountActivated(success: Boolean) = Unit

    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {
        callback.onLogoutComplete(StatusCodes.OK, logoutReason.name)
    }

    override fun onUserLoggedIn() {
        val assignedProfile = userAgent.userAgent.currentProfile
        callback.onLoginComplete(StatusCodes.OK, userAgent.userAgent.currentProfileGuid, assignedProfile?.profileName)
    }

    /**
     * A failed switch sends no callback at all, so the callback hears only about successful
     * switches.
     */
    override fun onProfileSwitched(success: Boolean) {
        if (success) {
            val assignedProfile = userAgent.userAgent.currentProfile
            callback.onProfileChangeComplete(StatusCodes.OK, userAgent.userAgent.currentProfileGuid, assignedProfile?.profileName, null)
        }
    }
}
