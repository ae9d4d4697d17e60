package com.netflix.mediaclient.service.user

import app.access.AccessCheckResult
import app.access.AccessState
import com.netflix.mediaclient.android.app.Status
import status.StatusCodes

/** Stand-in: no SSO partner app is in the build, so a player without a profile goes to the login screen. */
suspend fun UserAgent.startSsoFlow(): AccessCheckResult = AccessCheckResult(AccessState.SHOW_LOGIN_SCREEN, StatusCodes.OK, "NoSso")

/** The user agent's check of the NgpStore shared-logout blob: true when another game signed out after this one last checked. */
suspend fun UserAgent.performSharedLogoutCheck(): Boolean = (this as? UserAgentImpl2)?.performSharedLogoutCheck() ?: false

suspend fun UserAgent.requestSharedLogout(): Status = requestNgpAccessLogout(UserAgent.LogoutReason.SHARED_SIGN_OUT)

suspend fun UserAgent.requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status {
    if (this is UserAgentImpl2) {
        RequestMslLogout(this)()
        return logoutUser(reason)
    }
    requestMslLogout()
    return StatusCodes.OK
}
