/*
 * Listens for user status changes and acts only on a successful profile switch, launching a handle
 * refresh on the owner's coroutine scope with source "onProfileChange"; every other status
 * callback does nothing.
 */
package app.identity.autohandle

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class ProfileChangeListener(
    private val owner: AutoHandleAgentImpl,
    private val userAgent: UserAgent,
) : UserStatusListener {
    override fun onStatusUpdated() {
    }

    override fun onUserLoggedIn() {
    }

    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {
    }

    override fun onAccountActivated(success: Boolean) {
    }

    override fun onProfileSwitched(success: Boolean) {
        if (success) {
            Log.a("nf_identity_autoHandle", "onProfileChange userStatusListener ")
            // Launching is needed because this callback cannot suspend.
            owner.launch { owner.checkAndRefreshOnUserAuth(userAgent, "onProfileChange") }
        }
    }
}
