/*
 * Listens to platform init events for a NetflixPlatformAgent: status updates are only logged, and
 * readiness of the user agent starts the agent's websocket session.
 */
package app.websocket

import app.userinit.PlatformInitListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent

class PlatformStatusListener(private val platform: NetflixPlatformAgent) : PlatformInitListener {
    override fun onStatus(status: Status) {
        val statusString = "$statusPrefix$status"
        Log.info(logTag, statusString)
    }

    override fun onUserAgentReady(agent: UserAgent) {
        Log.debug(logTag, sessionLogMessage)
        // The session is null until the agent's doInit assigns it; the null-checked call then does
        // nothing.
        platform.session?.start()
    }

    companion object {
        private lateinit var logTag: String
        private lateinit var sessionLogMessage: String
        private lateinit var statusPrefix: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            logTag = NetworkStateCallback.decodeString("")
            sessionLogMessage = NetworkStateCallback.decodeString("")
            statusPrefix = NetworkStateCallback.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
