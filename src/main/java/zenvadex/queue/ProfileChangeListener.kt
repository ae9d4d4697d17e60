package zenvadex.queue

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class ProfileChangeListener(private val owner: ZenvaDexQueue) : UserStatusListener {

    override fun a(success: Boolean) {
        owner.triggerFlush("onProfileChange")
    }

    override fun b(success: Boolean) {
    }

    override fun a(reason: UserAgent.LogoutReason) {
    }

    override fun a() {
    }

    override fun b() {
    }
}
