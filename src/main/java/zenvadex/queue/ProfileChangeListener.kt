/*
 * Reacts to user status changes only on a profile switch, asking the owning queue to flush with
 * the reason onProfileChange.
 */
package zenvadex.queue

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfileChangeListener(private val owner: ZenvaDexQueue) : UserStatusListener {

    /**
     * The success flag is ignored, so a failed switch triggers a flush too.
     */
    override fun onProfileSwitched(success: Boolean) {
        owner.triggerFlush("onProfileChange")
    }

    override fun onAccountActivated(success: Boolean) {
    }

    override fun onUserLogout(reason: UserAgent.LogoutReason) {
    }

    override fun onStatusUpdated() {
    }

    override fun onUserLoggedIn() {
    }
}
