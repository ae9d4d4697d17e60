/*
 * Reacts to user status changes for a PrideLioAgent. Only a successful profile switch has an
 * effect; the other callbacks log a message or do nothing.
 */
package app.pridelio

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class SdkUserStatusListener(
    private val agent: PrideLioAgent,
    private val forceRefresh: Boolean
) : UserStatusListener {

    override fun onUserLogout(userLogoutReason: UserAgent.LogoutReason) {
        Log.info("PrideLioAgentImpl", "onLogout userStatusListener ")
    }

    override fun onUserLoggedIn() {
        Log.info("PrideLioAgentImpl", "onLogin - initAfterProfileSelection userStatusListener")
    }

    override fun onProfileSwitched(status: Boolean) {
        if (status) {
            Log.info("PrideLioAgentImpl", "onProfileChange userStatusListener ")
            // The old manager is reset before a new one is built. If initNotifications then
            // returns early, the reset manager stays in notificationManager.
            agent.notificationManager?.reset()
            agent.initNotifications(forceRefresh)
        }
    }

    override fun onStatusUpdated() {

    }

    override fun onAccountActivated(status: Boolean) {

    }
}
