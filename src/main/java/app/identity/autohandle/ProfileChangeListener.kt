package app.identity.autohandle

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

class ProfileChangeListener(
    private val owner: AutoHandleAgentImpl,
    private val userAgent: UserAgent,
) : UserStatusListener {
    /**
     * These callbacks do nothing here.
     */
    override fun b() {
    }

    override fun a() {
    }

    override fun a(logoutReason: UserAgent.LogoutReason?) {
    }

    override fun b(success: Boolean) {
    }

    /**
     * Only a successful change refreshes handles, and the refresh runs as a coroutine on owner, so
     * this callback does not wait for it.
     */
    override fun a(success: Boolean) {
        if (success) {
            Log.a("nf_identity_autoHandle", "onProfileChange userStatusListener ")
            owner.launch { owner.checkAndRefreshOnUserAuth(userAgent, "onProfileChange") }
        }
    }
}
