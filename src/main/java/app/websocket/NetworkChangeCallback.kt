/*
 * Connectivity callback tied to one websocket client. When a network becomes available, it marks
 * the client started and resets its backoff. If the current profile is activated, it reschedules
 * the heartbeat and asks for a rate-limited connect. When the network is lost, it clears the
 * started flag and disconnects.
 */
package app.websocket

import android.net.ConnectivityManager
import android.net.Network
import com.netflix.mediaclient.Log

class NetworkChangeCallback(private val session: NetflixWebSocketClient) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The started flag turns repeated availability calls into no-ops until onLost clears it.
        if (session.started) return
        session.started = true
        session.backoffPolicy.reset()
        Log.warn(session.logTag, logNetworkAvailable)
        val profileMgrWrapper = session.userAgent
        // With no activated profile, started stays true and backoff stays reset, but no connect is
        // made.
        if (profileMgrWrapper.isCurrentProfileActivated()) {
            val reason = reasonAvailable
            // Removing before posting leaves only one pending heartbeat, delayed by the idle
            // timeout.
            session.handler.removeCallbacks(session.heartbeatRunnable)
            Log.debug(session.logTag, logAvailable)
            session.handler.postDelayed(session.heartbeatRunnable, session.idleTimeoutMs.toLong())
            session.connectWithRateLimit(reason, false)
        }
    }

    override fun onLost(network: Network) {
        Log.warn(session.logTag, logLost)
        // Clearing the flag lets the next onAvailable run its full path again.
        session.started = false
        session.disconnect(reasonLost)
    }

    companion object {
        private lateinit var logAvailable: String
        private lateinit var logLost: String
        private lateinit var logNetworkAvailable: String
        private lateinit var reasonAvailable: String
        private lateinit var reasonLost: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            reasonAvailable = NetworkStateCallback.decodeString("")
            logAvailable = NetworkStateCallback.decodeString("")
            logLost = NetworkStateCallback.decodeString("")
            reasonLost = NetworkStateCallback.decodeString("")
            logNetworkAvailable = NetworkStateCallback.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
