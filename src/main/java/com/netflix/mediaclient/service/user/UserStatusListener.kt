package com.netflix.mediaclient.service.user

/** Told of the user's session changes by the user agent. */
interface UserStatusListener {
    fun onStatusUpdated()

    fun onAccountActivated(success: Boolean)

    fun onUserLogout(logoutReason: UserAgent.LogoutReason)

    fun onUserLoggedIn()

    fun onProfileSwitched(success: Boolean)
}
