package app.userinit

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

/** Told by the platform once its user agent has started: ready, or the status it failed with. */
interface PlatformInitListener {
    fun onStatus(status: Status)

    fun onUserAgentReady(agent: UserAgent)
}
