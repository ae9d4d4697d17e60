package com.netflix.mediaclient.service.user

import app.access.AccessCheckResult
import app.access.AccessState
import com.netflix.mediaclient.android.app.Status
import status.StatusCodes

/** Stand-in: no SSO partner app is in the build, so a player without a profile goes to the login screen. */
suspend fun UserAgent.startSsoFlow(): AccessCheckResult = AccessCheckResult(AccessState.SHOW_LOGIN_SCREEN, StatusCodes.OK, "NoSso")

/** Stand-in: the NgpStore shared-logout blob (J14) is not in the build; no shared logout is pending. */
suspend fun UserAgent.performSharedLogoutCheck(): Boolean = false

suspend fun UserAgent.requestSharedLogout(): Status = requestNgpAccessLogout(UserAgent.LogoutReason.SHARED_SIGN_OUT)

suspend fun UserAgent.requestNgpAccessLogout(reason: UserAgent.LogoutReason): Status {
    requestMslLogout()
    return StatusCodes.OK
}
