/*
 * Keeps one OkHttp WebSocket for the gaming connection and reacts to its callbacks.
 * connectWithRateLimit admits ten connect requests per one-minute window and launches a
 * ReconnectTask on this scope. openSocket builds the request and makes the socket whose events
 * come back here, while fetchSessionToken and buildHandshakeJson produce the signed handshake
 * text. Callbacks from a socket other than the current one are dropped, so connectionState, socket
 * and pendingUrl describe the current attempt. Failures retry at once up to maxConnectAttempts and
 * then through backoffPolicy; timers on handler drive the idle heartbeat and the reply timeout,
 * and messages and status changes go to messageSink.
 */
package app.websocket

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.TrafficStats
import android.os.Handler
import android.os.SystemClock
import app.backoff.BackoffPolicy
import app.deviceid3.EndpointResolver
import app.drm.cipher.ClientConfig
import app.drm.cipher.MslLicenseAgent
import reporting.ErrorReporterImpl
import agent.ConnectionState
import status.StatusCodes
import app.protocol.ProtocolInfo
import app.session.SessionTokenRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtils
import app.websocket.ConnectRateLimiter
import com.netflix.mediaclient.util.EncodingUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

class NetflixWebSocketClient(
    internal val context: Context,
    internal val handler: Handler,
    private val clientId: String,
    internal val userAgent: UserAgent,
    private val config: ClientConfig,
    private val listenerRegistry: ConnectionState,
    private val messageSink: ConnectionListener,
    override val coroutineContext: CoroutineContext,
) : WebSocketListener(), CoroutineScope {
    internal val logTag = TAG
    /**
     * WebSocket close code 1000, normal closure, used by closeSocket.
     */
    private val normalClosureCode = 1000
    private val pingMessage = PING_MESSAGE
    private val pongMessage = PONG_MESSAGE
    private val sessionParamName = SESSION_PARAM_NAME
    private val clientParamName = CLIENT_PARAM_NAME
    private val sessionParamValue = SESSION_PARAM_VALUE
    private val tokenParamName = TOKEN_PARAM_NAME
    private val tokenParamValue = TOKEN_PARAM_VALUE
    /**
     * Failures allowed before backoff: for failure counts 1 to 3, onFailure reconnects at once,
     * and the fourth failure goes to backoffPolicy.
     */
    internal val maxConnectAttempts = 4
    /**
     * Time that sendHeartbeat waits for any message before onConnectTimeout closes the socket.
     */
    private val heartbeatDelayMs = 5000L
    /**
     * Five minutes without a message before sendHeartbeat runs; every text message restarts this
     * wait.
     */
    internal val idleTimeoutMs = 60_000L * 5
    /**
     * createBackoffPolicy passes these to BackoffPolicy in this order: base 1000 ms, jitter 0.5,
     * multiplier 2.0, minimum 60000 ms and maximum 900000 ms.
     */
    private val backoffBaseMs = 1_000
    private val backoffJitter = 0.5
    private val backoffMultiplier = 2.0
    private val retryMinDelayMs = 60_000
    private val retryMaxDelayMs = 60_000 * 15
    /**
     * connectWithRateLimit counts connect requests per one-minute window here.
     */
    private val connectRateLimiter = ConnectRateLimiter(TimeUnit.MINUTES.toMillis(1))
    /**
     * close counts ping messages received, and ping counts pong messages received.
     */
    private val retryCounters = FrameCounters()
    private val networkCallback = NetworkStateCallback()
    /**
     * Set by the first start, so later calls return at once.
     */
    private val startGuard = AtomicBoolean(false)
    /**
     * Reset in onOpen after each successful open.
     */
    internal val backoffPolicy = createBackoffPolicy()
    private val networkListener = ProfileStateListener(this)

    /**
     * Shared status of the current attempt; it is also the object messageSink receives in
     * onStatusChanged.
     */
    internal val connectionState = ConnectionInfo()
    /**
     * At most one retry is pending, because scheduleRetry removes the previous task before posting
     * a new one.
     */
    private var retryTask: Runnable? = null
    /**
     * Armed by sendHeartbeat and removed by any text message from the current socket.
     */
    private val connectTimeoutRunnable =
        Runnable {
            onConnectTimeout()
        }
    /**
     * Armed for idleTimeoutMs after each text message and after a connect timeout.
     */
    internal val heartbeatRunnable =
        Runnable {
            sendHeartbeat()
        }

    /**
     * The current socket. Callbacks compare their socket with it, and closeSocket sets it to null,
     * so late events of a closed socket are ignored.
     */
    internal var socket: WebSocket? = null
    /**
     * The text openSocket was given; it is sent on open, must be present for sendHeartbeat to
     * send, and is cleared by closeSocket.
     */
    private var pendingUrl: String? = null
    internal var started = false

    /**
     * Produces the pair that buildHandshakeJson takes: the session id from the server and a
     * signature over the server's token. It serializes the current key of the license agent's
     * session cipher and sends it in a SessionTokenRequest over the user agent's GraphQL
     * repository. It then decodes the returned data and signs it with the same session. Any
     * failing step throws; key and signing failures are also reported through logError with the
     * game session id.
     */
    internal suspend fun fetchSessionToken(): Pair<String, String> {
        Log.debug(logTag, LOG_FETCH_SESSION_TOKEN)
        // config must be an MslLicenseAgent, or this throws ClassCastException.
        val ac = config as MslLicenseAgent
        val encryptedToken =
            try {
                val mslClient = ac.session
                val cipher = mslClient.session
                cipher.serialize(cipher.currentKey())
            } catch (e: Exception) {
                Log.error(AGENT_TAG, LOG_REQUEST_TOKEN_FAILED, e)
                ac.logError(
                    StatusCodes.REQUEST_TOKEN_ERROR,
                    NetflixPlatformProvider.gamePlaySessionId,
                    e,
                )
                throw e
            }
        val request =
            SessionTokenRequest(
                userAgent.graphQLRepository,
                encryptedToken!!,
            )
        val response = request.execute()
        // A non-OK status, a missing session id or missing data each end the fetch with a
        // RuntimeException whose message names the cause.
        if (response.status() != StatusCode.OK) {
            val error = ERROR_BAD_STATUS + response.status()
            Log.debug(logTag, error)
            throw RuntimeException(error)
        }
        if (response.sessionId() == null) {
            val error = ERROR_MISSING_SESSION_ID
            Log.debug(logTag, error)
            throw RuntimeException(error)
        }
        if (response.encodedData() == null) {
            val error = ERROR_MISSING_ENCODED_DATA
            Log.debug(logTag, error)
            throw RuntimeException(error)
        }
        val encodedToken = response.encodedData()
        // The server's data arrives encoded and is decoded before signing; the signature is
        // encoded back with the same EncodingUtils.
        val decodedToken = EncodingUtils.decode(encodedToken)
        val signatureBytes =
            try {
                ac.session.sign(decodedToken)
            } catch (e: Exception) {
                Log.error(AGENT_TAG, LOG_RESPONSE_TOKEN_FAILED + decodedToken, e)
                ac.logError(
                    StatusCodes.RESPONSE_TOKEN_ERROR,
                    NetflixPlatformProvider.gamePlaySessionId,
                    e,
                )
                throw e
            }
        val signature = EncodingUtils.encode(signatureBytes)
        Log.debug(
            logTag,
            LOG_TOKEN_PREFIX + response.sessionId() + LOG_TOKEN_SEPARATOR + response.encodedData(),
        )
        return Pair(response.sessionId()!!, signature)
    }

    /**
     * Builds the handshake JSON from the protocol id, the fixed category and handshake fields, a
     * random number, and the pair from fetchSessionToken, whose first value is the session id and
     * second the signature.
     */
    internal fun buildHandshakeJson(pair: Pair<String, String>): String {
        val payload = JSONObject()
        payload.putOpt(KEY_PROTOCOL_ID, ProtocolInfo.current.id())
        payload.putOpt(KEY_MESSAGE_CATEGORY, VALUE_MESSAGE_CATEGORY)
        payload.putOpt(KEY_HANDSHAKE_FIELD, VALUE_HANDSHAKE_FIELD)
        // nextInt excludes its upper bound, so the value lies between 20001 and Int.MAX_VALUE - 1.
        payload.putOpt(KEY_RANDOM, Random.nextInt(20001, Int.MAX_VALUE))
        // putOpt leaves out a key whose value is null.
        payload.putOpt(KEY_SESSION_ID, pair.first)
        payload.putOpt(KEY_SIGNATURE, pair.second)
        return payload.toString()
    }

    /**
     * Runs when no message came within heartbeatDelayMs of a heartbeat. closeSocket leaves active
     * true, so a later close event can still reconnect. The idle timer is re-armed, so the
     * heartbeat is tried again after idleTimeoutMs.
     */
    private fun onConnectTimeout() {
        Log.debug(logTag, LOG_CONNECT_TIMEOUT)
        closeSocket(REASON_CONNECT_TIMEOUT, true, false)
        Log.debug(logTag, LOG_IDLE_TIMER_SCHEDULED)
        handler.postDelayed(heartbeatRunnable, idleTimeoutMs)
    }

    private fun onRetryDelayElapsed(
        delayMs: Long,
    ) {
        // A retry is dropped when connectionState already reports finished; otherwise it goes
        // through connectWithRateLimit and counts against the rate limit, with the delay in its
        // reason text.
        if (!connectionState.isFinished()) {
            connectWithRateLimit(REASON_RETRY_PREFIX + delayMs + REASON_RETRY_SUFFIX, false)
        }
    }

    /**
     * Opens a socket to the endpoint picked by the device's connection type and stores
     * pendingContent with it. It builds a new OkHttpClient with a cookie jar for the user agent
     * and sends the session, client and token headers. The ignoreRateLimit flag is stored in
     * connectionState.connected. Throws IllegalStateException while a socket is still current, so
     * closeSocket must run between attempts.
     */
    internal fun openSocket(
        ignoreRateLimit: Boolean,
        pendingContent: String?,
    ) {
        val okHttpClient = OkHttpClient().newBuilder().cookieJar(UserCookieJar(userAgent)).build()
        val url =
            when (EndpointResolver.getConnectionType(context).ordinal) {
                0 -> URL_DEFAULT
                1 -> URL_SECOND_REGION
                2 -> URL_THIRD_REGION
                3 -> URL_FOURTH_REGION
                else -> URL_DEFAULT
            }
        Log.debug(logTag, LOG_CONNECTING_PREFIX + url + LOG_CONNECTING_SEPARATOR + sessionParamValue)
        val request =
            Request
                .Builder()
                .url(url)
                .addHeader(sessionParamName, sessionParamValue)
                .addHeader(clientParamName, clientId)
                .addHeader(tokenParamName, tokenParamValue)
                .build()
        connectionState.connected = ignoreRateLimit
        request.headers.forEach {
            Log.debug(logTag, LOG_HEADER_PREFIX + it.first + LOG_HEADER_SEPARATOR + it.second)
        }
        // Tags traffic from this thread with 0 for Android's network statistics.
        TrafficStats.setThreadStatsTag(0)
        if (socket != null) {
            throw IllegalStateException(ERROR_ALREADY_CONNECTED)
        }
        // newWebSocket returns at once; onOpen, onMessage, onFailure and the close callbacks
        // arrive later on OkHttp's threads.
        socket = okHttpClient.newWebSocket(request, this)
        pendingUrl = pendingContent
    }

    /**
     * Arms the reply timeout first, so even a skipped heartbeat leads to onConnectTimeout unless a
     * message arrives within heartbeatDelayMs.
     */
    private fun sendHeartbeat() {
        handler.postDelayed(connectTimeoutRunnable, heartbeatDelayMs)
        val ws = socket
        if (ws == null || pendingUrl == null) {
            Log.info(logTag, LOG_HEARTBEAT_SKIPPED)
        } else {
            ws.send(pongMessage)
        }
    }

    override fun onClosing(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        // The event is treated as stale only when a different socket is current. With no current
        // socket, as right after closeSocket, the close is handled, and that is how a socket
        // closed with active true reconnects.
        if (socket != null && socket !== webSocket) {
            Log.verbose(logTag, LOG_CLOSING_IGNORED)
            return
        }
        Log.debug(logTag, LOG_CLOSING_PREFIX + code + LOG_REASON_SEPARATOR + reason)
        connectionState.status = ConnectionStatus.CLOSING
        connectionState.attempts++
        if (connectionState.active) {
            // startTime marks the start of the new attempt; onOpen later sets endTime for the
            // connect time it logs.
            connectionState.startTime = SystemClock.elapsedRealtime()
            Log.debug(logTag, LOG_RECONNECT_AFTER_CLOSE)
            // connectionState.connected is passed on as the new attempt's ignoreRateLimit.
            connectWithRateLimit(REASON_CLOSED_BY_SERVER, connectionState.connected)
        } else {
            Log.info(logTag, LOG_NOT_RECONNECTING)
        }
    }

    @Synchronized
    override fun onClosed(
        webSocket: WebSocket,
        code: Int,
        reason: String,
    ) {
        // Unlike onClosing, a null current socket makes this event stale too, so the close of a
        // socket that closeSocket ended is ignored.
        if (socket !== webSocket) {
            Log.verbose(logTag, LOG_CLOSED_IGNORED_PREFIX + code + LOG_REASON_SEPARATOR + reason)
            return
        }
        Log.debug(logTag, LOG_CLOSED_PREFIX + code + LOG_REASON_SEPARATOR + reason)
        // A close the client did not start, with status neither CLOSING nor CLOSED, goes through
        // closeSocket with reconnect on.
        when (connectionState.status) {
            ConnectionStatus.CLOSING -> Log.debug(logTag, LOG_CLOSED_WHILE_CLOSING)
            ConnectionStatus.CLOSED -> Log.debug(logTag, LOG_CLOSED_ALREADY)
            else -> closeSocket(REASON_UNEXPECTED_CLOSE)
        }
    }

    override fun onFailure(
        webSocket: WebSocket,
        t: Throwable,
        response: Response?,
    ) {
        if (socket !== webSocket) {
            Log.verbose(logTag, LOG_FAILURE_IGNORED)
            return
        }
        connectionState.status = ConnectionStatus.FAILED
        if (response != null) {
            Log.debugWithThrowable(logTag, t, LOG_FAILURE_PREFIX + response.code + LOG_FAILURE_SEPARATOR + response.message)
        } else {
            Log.debugFormatted(logTag, t, LOG_FAILURE_NO_RESPONSE)
        }
        // closeSocket leaves active true and drops the socket before the retry choice below.
        closeSocket(REASON_FAILURE)
        // With no network, the failure is not counted and nothing is retried from here.
        if (!ActivityUtils.isNetworkAvailable(context)) {
            Log.debug(logTag, LOG_NO_NETWORK)
            return
        }
        // A failure without a response has no code and takes the non-401 path.
        val statusCode = response?.code
        connectionState.failureCount++
        if (statusCode != 401) {
            Log.verbose(logTag, LOG_FAILURE_RETRYING)
            // Example: starting from a failureCount of 0, failures 1, 2 and 3 reconnect at once.
            // The fourth asks backoffPolicy for a delay, and once canRetry is false no retry is
            // scheduled. A ping message in onMessage sets the count back to 0.
            if (connectionState.failureCount < maxConnectAttempts) {
                connectWithRateLimit(
                    REASON_ATTEMPT_PREFIX + connectionState.failureCount + REASON_ATTEMPT_SEPARATOR + maxConnectAttempts + ')',
                    false,
                )
            } else if (!ActivityUtils.isNetworkAvailable(context)) {
                Log.debug(logTag, LOG_NO_NETWORK_FOR_BACKOFF)
            } else if (backoffPolicy.canRetry()) {
                val delay = backoffPolicy.nextDelay()
                Log.debug(logTag, LOG_BACKOFF_PREFIX + maxConnectAttempts + LOG_BACKOFF_SEPARATOR + delay + LOG_BACKOFF_SUFFIX)
                scheduleRetry(delay)
            } else {
                Log.info(logTag, LOG_BACKOFF_EXHAUSTED)
            }
        } else {
            // A 401 is reported as a handled exception and reconnects at once, whatever
            // failureCount is.
            Log.debug(logTag, ERROR_UNAUTHORIZED)
            Log.error(UNAUTHORIZED_TAG, LOG_UNAUTHORIZED_FORMAT, ERROR_UNAUTHORIZED)
            ErrorReporterImpl().logHandledException(Throwable(ERROR_UNAUTHORIZED))
            connectWithRateLimit(REASON_UNAUTHORIZED, false)
        }
    }

    override fun onMessage(
        webSocket: WebSocket,
        text: String,
    ) {
        if (socket !== webSocket) {
            Log.verbose(logTag, LOG_MESSAGE_IGNORED)
            return
        }
        Log.debug(logTag, LOG_MESSAGE_PREFIX + text)
        // Any text from the current socket cancels the reply timeout and restarts the idle timer
        // at idleTimeoutMs.
        handler.removeCallbacks(connectTimeoutRunnable)
        handler.removeCallbacks(heartbeatRunnable)
        Log.debug(logTag, LOG_IDLE_TIMER_SCHEDULED)
        handler.postDelayed(heartbeatRunnable, idleTimeoutMs)
        val message = text.trim()
        // A ping message resets failureCount and closes the socket with reconnect on; it is not
        // passed to messageSink.
        if (message == pingMessage) {
            Log.verbose(logTag, LOG_PING_RECEIVED)
            retryCounters.close++
            connectionState.failureCount = 0
            closeSocket(REASON_PING)
            return
        }
        // A pong is counted and goes no further.
        if (message == pongMessage) {
            Log.debug(logTag, LOG_PONG_RECEIVED)
            retryCounters.ping++
            return
        }
        val isConnectionAck =
            try {
                // The untrimmed text is parsed. It counts as an acknowledgement when the protocol
                // id and category match and the ack field equals VALUE_ACK, ignoring case.
                val json = JSONObject(text)
                (
                    json.optString(KEY_PROTOCOL_ID) == ProtocolInfo.current.id() &&
                        json.optString(KEY_MESSAGE_CATEGORY) == VALUE_MESSAGE_CATEGORY &&
                        json.optString(KEY_ACK_FIELD).equals(VALUE_ACK, ignoreCase = true)
                )
            } catch (e: JSONException) {
                // Text that is not JSON is logged and is still handed to messageSink below.
                Log.error(logTag, String.format(LOG_JSON_PARSE_FAILED, text), e)
                false
            }
        if (isConnectionAck) {
            Log.debug(logTag, LOG_ACK_RECEIVED)
            // CONNECTED is set only here, on the acknowledgement; onOpen stops at CONNECTING.
            connectionState.status = ConnectionStatus.CONNECTED
            messageSink.onStatusChanged(connectionState)
        } else {
            // Forwards the untrimmed text; the sink's handled result is not used.
            messageSink.onMessage(text)
        }
    }

    override fun onMessage(
        webSocket: WebSocket,
        bytes: ByteString,
    ) {
        // Binary frames are only logged as hex and never reach messageSink.
        when {
            socket !== webSocket -> Log.verbose(logTag, LOG_MESSAGE_IGNORED)
            else -> Log.verbose(logTag, LOG_BINARY_PREFIX + bytes.hex() + LOG_BINARY_SUFFIX)
        }
    }

    @Synchronized
    override fun onOpen(
        webSocket: WebSocket,
        response: Response,
    ) {
        if (socket !== webSocket) {
            Log.verbose(logTag, LOG_OPEN_IGNORED)
            return
        }
        Log.debug(logTag, LOG_OPENED)
        // Text stored by openSocket is sent as soon as the socket opens.
        val pending = pendingUrl
        if (pending != null) {
            Log.debug(logTag, LOG_SENDING_PENDING)
            webSocket.send(pending)
        }
        // An open socket is not yet connected: status stays CONNECTING until onMessage sees the
        // acknowledgement.
        connectionState.status = ConnectionStatus.CONNECTING
        connectionState.endTime = SystemClock.elapsedRealtime()
        // backoffPolicy is reset after a successful open.
        backoffPolicy.reset()
        Log.debug(logTag, LOG_CONNECT_TIME_PREFIX + connectionState.elapsedTime() + LOG_CONNECT_TIME_SUFFIX)
        // Clears the flag that openSocket set from ignoreRateLimit.
        connectionState.connected = false
    }

    private fun createBackoffPolicy() =
        BackoffPolicy(
            backoffBaseMs.toLong(),
            backoffJitter,
            backoffMultiplier,
            retryMinDelayMs.toLong(),
            retryMaxDelayMs.toLong(),
        )

    /**
     * Delays of zero or less are ignored. The new task replaces any pending one and, when it
     * fires, calls onRetryDelayElapsed with the same delay.
     */
    internal fun scheduleRetry(delayMs: Long) {
        if (delayMs <= 0) {
            return
        }
        retryTask?.let(handler::removeCallbacks)
        val task =
            Runnable {
                onRetryDelayElapsed(delayMs)
            }
        retryTask = task
        handler.postDelayed(task, delayMs)
    }

    @Synchronized
    internal fun connectWithRateLimit(
        pendingContent: String?,
        ignoreRateLimit: Boolean,
    ) {
        // Synchronized with closeSocket, onOpen and onClosed, so the counter and status change
        // under one lock. pendingContent is used here only as a reason for the log.
        Log.debug(logTag, LOG_CONNECT_REQUESTED + pendingContent)
        connectRateLimiter.count++
        if (connectRateLimiter.count == 1) {
            // The first request of a window starts the one-minute clock.
            connectRateLimiter.windowStart = System.currentTimeMillis()
        }
        // Example: ten requests in the first 10 s all pass, and an eleventh at 20 s is dropped. A
        // request at 61 s is counted as the twelfth, but the window has passed, so it goes through
        // and the count returns to 0. The next request then starts a new window.
        if (connectRateLimiter.count > 10 &&
            System.currentTimeMillis() - connectRateLimiter.windowStart <= connectRateLimiter.windowMs
        ) {
            // retryAfter is the number of seconds since the window began, used for the log.
            val retryAfter = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - connectRateLimiter.windowStart)
            Log.error(RATE_LIMIT_TAG, LOG_RATE_LIMITED_FORMAT, connectRateLimiter.count, retryAfter)
            Log.warn(logTag, LOG_RATE_LIMITED)
            return
        }
        if (System.currentTimeMillis() - connectRateLimiter.windowStart > connectRateLimiter.windowMs) {
            Log.warn(RATE_LIMIT_TAG, LOG_RATE_LIMIT_RESET)
            connectRateLimiter.count = 0
        }
        // No new attempt starts while connectionState reports finished.
        if (connectionState.isFinished()) {
            Log.debug(logTag, LOG_ALREADY_CONNECTING)
            return
        }
        connectionState.status = ConnectionStatus.CONNECTING
        // The connect is launched on this scope, so connectWithRateLimit returns without waiting
        // for the ReconnectTask.
        launch {
            ReconnectTask(this@NetflixWebSocketClient, ignoreRateLimit).run()
        }
    }

    @Synchronized
    private fun closeSocket(
        reason: String? = null,
        shouldReconnect: Boolean = true,
        connected: Boolean = false,
    ) {
        // Marks the attempt CLOSED and stores in active whether onClosing should reconnect. It
        // closes any current socket with code 1000 and clears socket and pendingUrl.
        // messageSink.onClose runs on every call, even when there is no socket.
        Log.debug(logTag, LOG_CLOSING_SOCKET + reason)
        connectionState.status = ConnectionStatus.CLOSED
        connectionState.endTime = 0L
        connectionState.connected = connected
        connectionState.active = shouldReconnect
        if (socket != null) {
            val webSocket = socket!!
            webSocket.close(normalClosureCode, reason)
        }
        socket = null
        pendingUrl = null
        messageSink.onClose()
    }

    /** Closes the socket without reconnecting (network lost, profile gone, sign-out). */
    internal fun disconnect(reason: String?) = closeSocket(reason, false)

    /**
     * Registers the client's listeners: networkListener on the shared ConnectionState,
     * NetworkStateCallback, networkCallback on the user agent, and a system network callback. A
     * failure to register the system callback is logged and reported as a network ErrorOccurred
     * event. The other registrations stay in place, and start does not run again.
     */
    fun start() {
        if (startGuard.get()) return
        startGuard.set(true)
        Log.debug(logTag, LOG_STARTING)
        listenerRegistry.addListener(networkListener)
        NetworkStateCallback.attach(this)
        userAgent.addListener(networkCallback)
        Log.debug(logTag, LOG_REGISTERING_NETWORK_CALLBACK)
        try {
            val connectivityManager =
                context.getSystemService(CONNECTIVITY_SERVICE_NAME) as ConnectivityManager
            connectivityManager.registerNetworkCallback(
                NetworkRequest
                    .Builder()
                    .addCapability(12)
                    .build(),
                NetworkChangeCallback(this),
            )
        } catch (e: Throwable) {
            Log.debugFormatted(logTag, e, ERROR_NETWORK_CALLBACK)
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.network,
                    ErrorDetails(
                        ERROR_NETWORK_CALLBACK,
                        ERROR_NETWORK_CALLBACK,
                        null,
                        Log.stackTraceString(e),
                        null,
                    ),
                    NetflixPlatformProvider.gamePlaySessionId,
                ),
            )
        }
    }

    companion object {
        // Strings are decoded once, when the class is loaded.
        private val TAG = NetworkStateCallback.decode("")
        private val PING_MESSAGE = NetworkStateCallback.decode("")
        private val PONG_MESSAGE = NetworkStateCallback.decode("")
        private val SESSION_PARAM_NAME = NetworkStateCallback.decode("")
        private val CLIENT_PARAM_NAME = NetworkStateCallback.decode("")
        private val SESSION_PARAM_VALUE = NetworkStateCallback.decode("")
        private val TOKEN_PARAM_NAME = NetworkStateCallback.decode("")
        private val TOKEN_PARAM_VALUE = NetworkStateCallback.decode("")
        private val LOG_FETCH_SESSION_TOKEN = NetworkStateCallback.decode("")
        private val AGENT_TAG = NetworkStateCallback.decode("")
        private val LOG_REQUEST_TOKEN_FAILED = NetworkStateCallback.decode("")
        private val ERROR_BAD_STATUS = NetworkStateCallback.decode("")
        private val ERROR_MISSING_SESSION_ID = NetworkStateCallback.decode("")
        private val ERROR_MISSING_ENCODED_DATA = NetworkStateCallback.decode("")
        private val LOG_RESPONSE_TOKEN_FAILED = NetworkStateCallback.decode("")
        private val LOG_TOKEN_PREFIX = NetworkStateCallback.decode("")
        private val LOG_TOKEN_SEPARATOR = NetworkStateCallback.decode("")
        private val KEY_PROTOCOL_ID = NetworkStateCallback.decode("")
        private val KEY_MESSAGE_CATEGORY = NetworkStateCallback.decode("")
        private val VALUE_MESSAGE_CATEGORY = NetworkStateCallback.decode("")
        private val KEY_HANDSHAKE_FIELD = NetworkStateCallback.decode("")
        private val VALUE_HANDSHAKE_FIELD = NetworkStateCallback.decode("")
        private val KEY_RANDOM = NetworkStateCallback.decode("")
        private val KEY_SESSION_ID = NetworkStateCallback.decode("")
        private val KEY_SIGNATURE = NetworkStateCallback.decode("")
        private val KEY_ACK_FIELD = NetworkStateCallback.decode("")
        private val VALUE_ACK = NetworkStateCallback.decode("")
        private val LOG_CONNECT_TIMEOUT = NetworkStateCallback.decode("")
        private val REASON_CONNECT_TIMEOUT = NetworkStateCallback.decode("")
        private val LOG_IDLE_TIMER_SCHEDULED = NetworkStateCallback.decode("")
        private val REASON_RETRY_PREFIX = NetworkStateCallback.decode("")
        private val REASON_RETRY_SUFFIX = NetworkStateCallback.decode("")
        /**
         * Endpoints that openSocket chooses from by connection type.
         */
        private val URL_DEFAULT = NetworkStateCallback.decode("")
        private val URL_SECOND_REGION = NetworkStateCallback.decode("")
        private val URL_THIRD_REGION = NetworkStateCallback.decode("")
        private val URL_FOURTH_REGION = NetworkStateCallback.decode("")
        private val LOG_CONNECTING_PREFIX = NetworkStateCallback.decode("")
        private val LOG_CONNECTING_SEPARATOR = NetworkStateCallback.decode("")
        private val LOG_HEADER_PREFIX = NetworkStateCallback.decode("")
        private val LOG_HEADER_SEPARATOR = NetworkStateCallback.decode("")
        private val ERROR_ALREADY_CONNECTED = NetworkStateCallback.decode("")
        private val LOG_HEARTBEAT_SKIPPED = NetworkStateCallback.decode("")
        private val LOG_CLOSING_IGNORED = NetworkStateCallback.decode("")
        private val LOG_CLOSING_PREFIX = NetworkStateCallback.decode("")
        private val LOG_REASON_SEPARATOR = NetworkStateCallback.decode("")
        private val LOG_RECONNECT_AFTER_CLOSE = NetworkStateCallback.decode("")
        private val REASON_CLOSED_BY_SERVER = NetworkStateCallback.decode("")
        private val LOG_NOT_RECONNECTING = NetworkStateCallback.decode("")
        private val LOG_CLOSED_IGNORED_PREFIX = NetworkStateCallback.decode("")
        private val LOG_CLOSED_PREFIX = NetworkStateCallback.decode("")
        private val LOG_CLOSED_WHILE_CLOSING = NetworkStateCallback.decode("")
        private val LOG_CLOSED_ALREADY = NetworkStateCallback.decode("")
        private val REASON_UNEXPECTED_CLOSE = NetworkStateCallback.decode("")
        private val LOG_FAILURE_IGNORED = NetworkStateCallback.decode("")
        private val LOG_FAILURE_PREFIX = NetworkStateCallback.decode("")
        private val LOG_FAILURE_SEPARATOR = NetworkStateCallback.decode("")
        private val LOG_FAILURE_NO_RESPONSE = NetworkStateCallback.decode("")
        private val REASON_FAILURE = NetworkStateCallback.decode("")
        private val LOG_NO_NETWORK = NetworkStateCallback.decode("")
        private val LOG_FAILURE_RETRYING = NetworkStateCallback.decode("")
        private val REASON_ATTEMPT_PREFIX = NetworkStateCallback.decode("")
        private val REASON_ATTEMPT_SEPARATOR = NetworkStateCallback.decode("")
        private val LOG_NO_NETWORK_FOR_BACKOFF = NetworkStateCallback.decode("")
        private val LOG_BACKOFF_EXHAUSTED = NetworkStateCallback.decode("")
        private val LOG_BACKOFF_PREFIX = NetworkStateCallback.decode("")
        private val LOG_BACKOFF_SEPARATOR = NetworkStateCallback.decode("")
        private val LOG_BACKOFF_SUFFIX = NetworkStateCallback.decode("")
        private val ERROR_UNAUTHORIZED = NetworkStateCallback.decode("")
        private val UNAUTHORIZED_TAG = NetworkStateCallback.decode("")
        private val LOG_UNAUTHORIZED_FORMAT = NetworkStateCallback.decode("")
        private val REASON_UNAUTHORIZED = NetworkStateCallback.decode("")
        private val LOG_MESSAGE_IGNORED = NetworkStateCallback.decode("")
        private val LOG_MESSAGE_PREFIX = NetworkStateCallback.decode("")
        private val LOG_PING_RECEIVED = NetworkStateCallback.decode("")
        private val REASON_PING = NetworkStateCallback.decode("")
        private val LOG_PONG_RECEIVED = NetworkStateCallback.decode("")
        private val LOG_JSON_PARSE_FAILED = NetworkStateCallback.decode("")
        private val LOG_ACK_RECEIVED = NetworkStateCallback.decode("")
        private val LOG_BINARY_PREFIX = NetworkStateCallback.decode("")
        private val LOG_BINARY_SUFFIX = NetworkStateCallback.decode("")
        private val LOG_OPEN_IGNORED = NetworkStateCallback.decode("")
        private val LOG_OPENED = NetworkStateCallback.decode("")
        private val LOG_SENDING_PENDING = NetworkStateCallback.decode("")
        private val LOG_CONNECT_TIME_PREFIX = NetworkStateCallback.decode("")
        private val LOG_CONNECT_TIME_SUFFIX = NetworkStateCallback.decode("")
        private val LOG_CONNECT_REQUESTED = NetworkStateCallback.decode("")
        private val RATE_LIMIT_TAG = NetworkStateCallback.decode("")
        private val LOG_RATE_LIMITED_FORMAT = NetworkStateCallback.decode("")
        private val LOG_RATE_LIMITED = NetworkStateCallback.decode("")
        private val LOG_RATE_LIMIT_RESET = NetworkStateCallback.decode("")
        private val LOG_ALREADY_CONNECTING = NetworkStateCallback.decode("")
        private val LOG_CLOSING_SOCKET = NetworkStateCallback.decode("")
        private val LOG_STARTING = NetworkStateCallback.decode("")
        private val LOG_REGISTERING_NETWORK_CALLBACK = NetworkStateCallback.decode("")
        private val CONNECTIVITY_SERVICE_NAME = NetworkStateCallback.decode("")
        private val ERROR_NETWORK_CALLBACK = NetworkStateCallback.decode("")
    }
}
