/*
 * Makes one connection attempt: it fetches a session token, builds the handshake payload from it
 * and opens the socket with the retry flag given at construction. A null token ends the attempt
 * with no error and no retry. Any exception sets the status to FAILED and then asks the owner's
 * backoff policy whether another attempt may be scheduled.
 */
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
            val tokenPair = owner.fetchSessionToken()
            if (tokenPair != null) {
                val handshakePayload = owner.buildHandshakeJson(tokenPair)
                owner.openSocket(retryFlag, handshakePayload)
            }
        } catch (e: Exception) {
            Log.c(owner.logTag, errorPrefix + e)
            owner.connectionState.status = ConnectionStatus.FAILED
            // When no retries are left, the failure is only logged and the status stays FAILED.
            if (!owner.backoffPolicy.canRetry()) {
                Log.c(owner.logTag, noTimeMessage)
            } else {
                // nextDelay is called only after canRetry has returned true, and the same delay
                // value is logged and then used to schedule the retry.
                val delay = owner.backoffPolicy.nextDelay()
                Log.a(
                    owner.logTag,
                    prefixMessage + owner.maxConnectAttempts + midMessage + delay + unitSuffix
                )
                owner.scheduleRetry(delay)
            }
        }
    }
}
