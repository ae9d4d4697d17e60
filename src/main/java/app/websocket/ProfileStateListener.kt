/*
 * Reacts to the owning client's connection callbacks. On connect it resets the transport state.
 * Only when the current profile is activated and no transport connection is open does it re-arm
 * the heartbeat and start a rate-limited connect. On disconnect it disconnects the client only
 * when no network is available, and otherwise it only logs. All of its state lives on the owner;
 * its own fields are fixed log strings.
 */
package app.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ActivityUtils
import app.session.ConnectionListener
import net.ConnectionHandle

/**
 * Reacts to connection state changes reported by a [ConnectionHandle].
 */
class ProfileStateListener(private val owner: NetflixWebSocketClient) : ConnectionListener() {

    companion object {
        private val warnMessage = NetworkStateCallback.decode("")

        private val connectedMessage = NetworkStateCallback.decode("")

        private val fallbackMessage = NetworkStateCallback.decode("")

        private val retryTag = NetworkStateCallback.decode("")

        private val resumeMessage = NetworkStateCallback.decode("")

        private val inactiveMessage = NetworkStateCallback.decode("")

        private val idleMessage = NetworkStateCallback.decode("")

        private val retryDelayMessage = NetworkStateCallback.decode("")

        private val recoveryAction = NetworkStateCallback.decode("")
    }

    /**
     * Resets the transport state and, for an activated profile without a transport
     * connection, reschedules the heartbeat and connects.
     */
    override fun onConnected(provider: ConnectionHandle) {
        // The reset runs before any branch, so the connected check below reads the state as it is
        // after the reset.
        owner.connectionState.reset()

        if (!owner.userAgent.isCurrentProfileActivated()) {
            Log.a(owner.logTag, inactiveMessage)
        } else if (owner.connectionState.connected) {
            Log.a(owner.logTag, connectedMessage)
        } else {
            Log.a(owner.logTag, idleMessage)
            val method = retryTag

            // Removing the queued heartbeat before posting it again means each connect on this
            // path replaces the pending heartbeat instead of adding a second one.
            owner.handler.removeCallbacks(owner.heartbeatRunnable)
            Log.a(owner.logTag, retryDelayMessage)

            // The heartbeat runs once after idleTimeoutMs, and the rate-limited connect starts
            // right away.
            owner.handler.postDelayed(owner.heartbeatRunnable, owner.idleTimeoutMs)
            owner.connectWithRateLimit(method, false)
        }
    }

    /**
     * Warns if the network is still available, otherwise disconnects the client.
     */
    override fun onDisconnected(provider: ConnectionHandle) {
        Log.a(owner.logTag, resumeMessage)

        // When the network is still available, the drop is only logged as a warning and the client
        // is not disconnected.
        if (ActivityUtils.isNetworkAvailable(owner.context)) {
            Log.f(owner.logTag, warnMessage)
        } else {
            Log.a(owner.logTag, fallbackMessage)
            owner.disconnect(recoveryAction)
        }
    }

}
