/*
 * Logger subclass whose one action stores a websocket client, or null, in the shared session field
 * of NetworkStateCallback.
 */
package app.websocket

import app.core.BaseLogger

class SessionBinder private constructor() : BaseLogger(agentName) {

    companion object {
        private lateinit var agentName: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            agentName = NetworkStateCallback.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    fun setSession(client: NetflixWebSocketClient?) {
        NetworkStateCallback.session = client
    }
}
