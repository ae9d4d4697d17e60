package app.userinit

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told when the user agent has started, or that it failed to. */
interface UserAgentCallback {
    fun onUserAgentReady(agent: UserAgent)

    fun onFailure(status: Status)
}
