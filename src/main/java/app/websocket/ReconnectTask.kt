package app.websocket

import com.netflix.mediaclient.Log

/**
 * Fetches a session token and opens the socket; on failure schedules a reconnect
 * while retries are left.
 */
internal class ReconnectTask(
    private val owner: NetflixWebSocketClient,
    private val retryFlag: Boolean
) {
    companion object {
        private val unitSuffix = NetworkStateCallback.decode("")

        private val noTimeMessage = NetworkStateCallback.decode("")

        private val prefixMessage = NetworkStateCallback.decode("")

        private val errorPrefix = NetworkStateCallback.decode("")

        private val midMessage = NetworkStateCallback.decode("")
    }

    suspend fun run() {
        try {
            val tokenPair = NetflixWebSocketClient.fetchSessionToken(owner)
            if (tokenPair != null) {
                val handshakePayload = NetflixWebSocketClient.buildHandshakeJson(owner, tokenPair)
                NetflixWebSocketClient.openSocket(owner, retryFlag, handshakePayload)
            }
        } catch (e: Exception) {
            Log.c(owner.logTag, errorPrefix + e)
            owner.transportHandler.setTransportStatus(NetworkStatus.FAILED)
            if (!owner.retryPolicy.hasRetriesLeft()) {
                Log.c(owner.logTag, noTimeMessage)
            } else {
                val delay = owner.retryPolicy.nextDelay()
                Log.a(
                    owner.logTag,
                    prefixMessage + owner.maxRetries + midMessage + delay + unitSuffix
                )
                owner.scheduleReconnect(delay)
            }
        }
    }
}
