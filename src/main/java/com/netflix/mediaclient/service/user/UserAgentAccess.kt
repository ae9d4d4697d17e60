package com.netflix.mediaclient.service.user

import app.access.AccessCheckResult
import app.access.AccessState
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import status.StatusCodes

/**
 * Signs the player in silently with the SSO token another of the device's apps stored: signed in, the profile gate
 * follows; a network error lets the offline check decide; without a token or on a refused sign-in, the login screen.
 */
suspend fun UserAgent.startSsoFlow(): AccessCheckResult {
    val status = (this as? UserAgentImpl2)?.ssoLoginManager?.signInWithStoredSso() ?: StatusCodes.NO_SSO_TOKEN
    return when {
        status.isSucceeded -> AccessCheckResult(AccessState.SHOW_PROFILE_GATE, status, "SsoSignedIn")
        status.statusCode == StatusCode.NETWORK_ERROR -> AccessCheckResult(AccessState.TRY_OFFLINE_ON_NETWORK_ERROR, status, "SsoNetworkError")
        else -> AccessCheckResult(AccessState.SHOW_LOGIN_SCREEN, status, "NoSso")
    }
}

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
