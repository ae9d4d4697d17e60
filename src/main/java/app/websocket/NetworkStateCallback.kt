package app.websocket

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

/**
 * The socket's listener on the user agent: sign-in and profile switch connect the attached session, sign-out
 * closes it. Its companion also holds the package's hidden-string decoder, whose key is missing: it returns its
 * input.
 */
class NetworkStateCallback : UserStatusListener {
    override fun onStatusUpdated() {}

    override fun onAccountActivated(success: Boolean) {}

    override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {
        session?.disconnect(logoutReason.toString())
    }

    override fun onUserLoggedIn() {
        session?.connectWithRateLimit(null, false)
    }

    override fun onProfileSwitched(success: Boolean) {
        if (success) session?.connectWithRateLimit(null, false)
    }

    companion object {
        @JvmStatic
        var session: NetflixWebSocketClient? = null

        @JvmStatic
        fun attach(client: NetflixWebSocketClient) {
            session = client
        }

        @JvmStatic
        fun decode(text: String): String = text

        @JvmStatic
        fun decodeString(text: String): String = text
    }
}
