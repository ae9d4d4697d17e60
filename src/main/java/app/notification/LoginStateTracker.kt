/*
 * Tracks whether a user is logged in and forwards login and logout events to a single registered
 * callbacks object. The constructor asks the platform for the user agent. Once the agent is ready,
 * its current login state is recorded and a status listener is attached to catch later changes.
 */
package app.notification

import app.messaging.LoginStateProvider
import app.userinit.UserAgentCallback
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class LoginStateTracker(
    platform: NetflixPlatform,
) : LoginStateProvider {
    private var callbacks: LoginStateProvider.Callbacks? = null

    private var loggedIn = false

    init {
        val listener =
            object : UserStatusListener {
                override fun onStatusUpdated() = Unit

                override fun onAccountActivated(success: Boolean) = Unit

                override fun onUserLoggedIn() {
                    loggedIn = true
                    callbacks?.onLoggedIn()
                }

                override fun onProfileSwitched(wasSigningOut: Boolean) = Unit

                override fun onUserLogout(reason: UserAgent.LogoutReason) {
                    loggedIn = false
                    callbacks?.onLoggedOut()
                }
            }
        val callback =
            object : UserAgentCallback {
                // A failed request is ignored, so loggedIn stays false and no events ever arrive.
                override fun onFailure(status: Status) = Unit

                override fun onUserAgentReady(agent: UserAgent) {
                    if (agent.isUserLoggedIn) {
                        loggedIn = true
                        callbacks?.onLoggedIn()
                    }
                    agent.addListener(listener)
                }
            }
        platform.requestUserAgent(callback)
    }

    override fun setCallbacks(callbacks: LoginStateProvider.Callbacks) {
        this.callbacks = callbacks
        // Replays a login that already happened, so callbacks set after the agent reported a
        // logged-in user still get onLoggedIn; an earlier logout sends nothing.
        if (loggedIn) callbacks.onLoggedIn()
    }
}
