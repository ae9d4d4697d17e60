/*
 * Creates and authenticates an MSL client when the agent starts, reports one result through
 * initCompleted, and then sends key and license requests over that client. start builds the
 * session and calls requestAuthentication. That call either sends a key request on the calling
 * thread or hands the work to retryTask in a coroutine. requestLicense sends each request up to
 * four times and then reads the response header for an error object, a retry entry and a time
 * offset. Depending on announceIdentity, it calls itself again or schedules retryTask. The session
 * field must be assigned in start before any other member touches it, and retryCount is shared by
 * start and every requestLicense call and is never reset in this class.
 */
package app.drm.cipher

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.deviceid2.MslRequestSender
import app.deviceid3.DrmCallbacks
import app.drm.DrmListener
import app.backoff.BackoffPolicy
import com.netflix.mediaclient.service.NetflixPlatformProvider
import status.ErrorNotice
import app.drm.backoff.BackoffPolicyCheck
import app.drm.crypto.BaseCode
import drm.error.ErrorReporter
import app.auth.login.ServiceSource
import app.msl.client.MslClientBase
import app.msl.client.MslDefaultClient
import app.volley.NetworkAgent
import status.StatusCodes


import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.BackoffPolicyDecoder
import com.netflix.mediaclient.util.ErrorCodes2
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.util.RetryTiming
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sets up the MSL client and requests licenses through it.
 */
class MslLicenseAgent(
    context: PlatformClientContext,
    private val statusHandler: ErrorReporter,
    agents: List<Agent>
) : AgentBase(context, agents), LicenseAgent {

    private companion object {
        /**
         * retryCount is incremented before it is compared, so a check such as ++retryCount <= 5
         * allows five retries and fails on the sixth; start's > check trips at the same count.
         */
        const val MAX_RETRY_COUNT = 5

        private fun createBackoffPolicy() = BackoffPolicy()
    }

    /**
     * Used only by the subcode 2 branch of requestLicense, which asks it whether another retry is
     * allowed and for how long to wait.
     */
    private val backoffPolicy = createBackoffPolicy()

    /**
     * Assigned only when the MslDefaultClient constructor returns; if creation threw, any later
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var session: MslDefaultClient
    override fun getAgentName() = AuthErrorRetryBlock.decode("")
    /**
     * One counter serves start's 207003 handling, the retry entry and subcode 2, so retries in
     * different places use up the same budget of MAX_RETRY_COUNT.
     */
    private var retryCount = 0
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Always sends a key request (no pssh, no challenge) with announceIdentity false, so any
     * further retries it triggers are scheduled in the background rather than run recursively;
     * every throwable is logged and swallowed so the launching coroutine never fails.
     */
    val retryTask = Runnable {
        try {
            requestLicense(null, null, false)
        } catch (t: Throwable) {
            Log.debugFormat(AuthErrorRetryBlock.decode(""), t, AuthErrorRetryBlock.decode(""))
        }
    }

    /**
     * Looked up by name in the locator's agent map on first access, which happens in start; a
     * missing or wrongly typed entry fails with a cast exception at that point.
     */
    val settingsAgent by lazy {
        (services as ServiceLocator).agents[AuthErrorRetryBlock.decode("")] as DrmCallbacks
    }

    val userAgent by lazy {
        (services as ServiceLocator).agents[AuthErrorRetryBlock.decode("")] as UserAgent
    }

    private val drmAgent by lazy {
        (services as ServiceLocator).getAgent(DrmCallbacks::class.java) as DrmCallbacks
    }

    private val clientAgent by lazy {
        (services as ServiceLocator).getAgent(ServiceSource::class.java) as ServiceSource?
    }

    /**
     * Every path through this method ends in exactly one initCompleted call followed by return or
     * the end of the method; the NetworkAgent lookup with !! runs before any try, so a missing
     * network agent escapes as an exception instead of a status.
     */
    override fun start() {
        Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
        // requestLicense later casts the client's environment to AppInfoAdapter, so the
        // environment type used here and that cast have to stay in step.
        val appInfo = AppInfoAdapter(settingsAgent)
        val platformAdapter = AuthErrorRetryBlock(
            appContext,
            userAgent,
            (services as ServiceLocator).getAgent(NetworkAgent::class.java)!! as NetworkAgent,
            statusHandler,
            (services as ServiceLocator).connectionState
        )

        // Create the MSL client
        var initStatus: ErrorNotice
        try {
            session = MslDefaultClient(appInfo, platformAdapter)
            // Only reached when the constructor returned, so the listener is cleared only for a
            // client that exists.
            DrmListener.current = null
            initStatus = StatusCodes.OK
        } catch (ex: EsnMigrationFailedNoNetworkException) {
            Log.debugFormat(AuthErrorRetryBlock.decode(""), ex, AuthErrorRetryBlock.decode(""))
            initStatus = StatusCodes.ESN_MIGRATION_NO_NETWORK
            logError(initStatus, NetflixPlatformProvider.gamePlaySessionId, ex)
        } catch (t: Throwable) {
            Log.debugFormat(AuthErrorRetryBlock.decode(""), t, AuthErrorRetryBlock.decode(""))
            initStatus = StatusCodes.MSL_CLIENT_CREATION_FAILED
            logError(initStatus, NetflixPlatformProvider.gamePlaySessionId, t)
        }
        // A negative code value marks failure and ends start before any authentication is tried;
        // otherwise the status stays OK and the session is used below.
        if (initStatus.statusCode.value < 0) {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            initCompleted(initStatus)
            return
        }

        try {
            // Authenticate with the new client
            requestAuthentication()
        } catch (ex: MslErrorException) {
            // Only error 207003 counts toward retryCount here: the first five occurrences still go
            // through mapErrorToStatus, and the sixth yields MSL_RETRY_LIMIT_REACHED.
            val status: ErrorNotice? = if (ErrorCodes2.matches(ex.error, 207003)) {
                Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                if (++retryCount > MAX_RETRY_COUNT) {
                    Log.warn(
                        AuthErrorRetryBlock.decode(""),
                        AuthErrorRetryBlock.decode("") + retryCount + AuthErrorRetryBlock.decode("")
                    )
                    StatusCodes.MSL_RETRY_LIMIT_REACHED
                } else {
                    mapErrorToStatus(ex)
                }
            } else {
                mapErrorToStatus(ex)
            }

            // A null status means the error is not treated as fatal: start falls through to the
            // success path and reports OK even though authentication threw.
            if (status != null) {
                logError(status, NetflixPlatformProvider.gamePlaySessionId, ex)
                Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                initCompleted(status)
                return
            }
        } catch (t: Throwable) {
            // Unexpected exception
            val status = statusHandler.toErrorCode(t)
            Log.debug(AuthErrorRetryBlock.decode(""), t, AuthErrorRetryBlock.decode("") + status.statusCode)
            logError(status, NetflixPlatformProvider.gamePlaySessionId, t)
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            initCompleted(status)
            return
        }

        // Client created and authenticated
        ErrorReporter.onMslStarted(appContext)
        initStatus = StatusCodes.OK
        Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
        initCompleted(initStatus)
    }

    /**
     * Authenticates right away when the client holds no tokens yet, otherwise retries in the background.
     */
    @Throws(MslException::class)
    fun requestAuthentication() {
        // With no tokens, authentication runs synchronously with announceIdentity true, so its
        // exceptions reach start's handlers; otherwise start does not wait for the launched retry,
        // and that retry's failures are only logged.
        if (session.session.tokens.isEmpty()) {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            requestLicense(null, null, true)
        } else {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            launch {
                retryTask.run()
            }
        }
    }

    /**
     * Casts status to ErrorNotice, so passing any other Status implementation throws
     * ClassCastException. It logs a drm ErrorOccurred event carrying the numeric code, its name
     * and the stack trace of t, tagged with the given monitoring id.
     */
    fun logError(
        status: Status,
        monitoringGUID: String,
        t: Throwable?
    ) {
        val errorStatus = status as ErrorNotice
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.drm,
                ErrorDetails(
                    errorStatus.statusCode.value.toString(),
                    errorStatus.statusCode.name,
                    null,
                    Log.stackTraceString(t),
                    null,
                    ),
                monitoringGUID
            )
        )
    }

    /**
     * A null pssh short-circuits to false; otherwise the answer depends only on whether the
     * session store finds an entry for that pssh.
     */
    override fun hasLicenseFor(pssh: String?): Boolean {
        if (pssh == null) return false
        return session.session.find(pssh) != null
    }

    /**
     * Sends a key or license request over MSL and returns the license bytes carried in the
     * response, if any.
     *
     * @param pssh - content to request a license for; a key request is sent when empty
     * @param widevineChallenge - challenge placed in the request header, if any
     * @param announceIdentity - retries run on the calling thread instead of in the background
     *
     * @return byte array containing license
     */
    @Throws(MslException::class)
    fun requestLicense(pssh: String?, widevineChallenge: ByteArray?, announceIdentity: Boolean): ByteArray? {
        val requestHeader = if (widevineChallenge != null) {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            session.buildHeaders(widevineChallenge)
        } else {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            session.buildHeaders(null)
        }
        Log.debug(
            AuthErrorRetryBlock.decode(""),
            AuthErrorRetryBlock.decode("") + pssh + AuthErrorRetryBlock.decode("") + requestHeader
        )

        // elapsedRealtime is monotonic, so the measured time covers all send attempts and waits
        // regardless of wall-clock changes; the time-offset step at the end uses it.
        val start = SystemClock.elapsedRealtime()
        // Each request is tried up to four times; the last failure is reported to the client and rethrown
        val responseHeader = if (StringUtils.isNullOrEmpty(pssh)) {
            // A null or empty pssh sends a key request with sendRequest; any other pssh is used as
            // the path for sendRequestToPath. Both branches first require the environment to be an
            // AppInfoAdapter with a non-null settingsAgent, and they throw before sending
            // otherwise.
            val client: MslClientBase = session
            (client.environment as AppInfoAdapter).settingsAgent!!
            run keyRequest@{
                var attempt = 0
                while (attempt < 4) {
                    // waitForRetry runs before every attempt, including attempt 0. Example:
                    // attempts 0, 1 and 2 fail, then attempt 3 fails, so reportError(4, t) is
                    // called and t is rethrown to the caller.
                    client.waitForRetry(attempt)
                    val sender = MslRequestSender(client)
                    try {
                        return@keyRequest sender.sendRequest(requestHeader, emptyList<Any>())
                    } catch (t: Throwable) {
                        if (attempt == 3) {
                            client.reportError(attempt + 1, t)
                            throw t
                        }
                        attempt++
                    }
                }
                // The loop can only leave by returning a header or throwing at attempt 3, so this
                // line just gives the labelled block a value on every path.
                throw IllegalStateException(AuthErrorRetryBlock.decode(""))
            }
        } else {
            val client: MslClientBase = session
            (client.environment as AppInfoAdapter).settingsAgent!!
            run licenseRequest@{
                var attempt = 0
                while (attempt < 4) {
                    // Same attempt and wait sequence as the key request branch, with the pssh
                    // passed as the request path.
                    client.waitForRetry(attempt)
                    val sender = MslRequestSender(client)
                    try {
                        return@licenseRequest sender.sendRequestToPath(pssh, requestHeader, emptyList<Any>())
                    } catch (t: Throwable) {
                        if (attempt == 3) {
                            client.reportError(attempt + 1, t)
                            throw t
                        }
                        attempt++
                    }
                }
                throw IllegalStateException(AuthErrorRetryBlock.decode(""))
            }
        }

        val elapsed = SystemClock.elapsedRealtime() - start
        Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode("") + elapsed + AuthErrorRetryBlock.decode(""))
        Log.info(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode("") + responseHeader)
        // Set only when the mslError object has no subcode field but carries a string that
        // BackoffPolicyDecoder can decode; a decode failure is logged and license stays null.
        var license: ByteArray? = null

        // Check if we have a drm error
        if (responseHeader.map.containsKey(AuthErrorRetryBlock.decode(""))) {
            val mslError = responseHeader.getObject(AuthErrorRetryBlock.decode(""))
            if (mslError.map.containsKey(AuthErrorRetryBlock.decode(""))) {
                val codeKey = AuthErrorRetryBlock.decode("")
                var code = 0
                try {
                    // getInt throws when the field is missing or not an integer; the value is used
                    // only in the log line below.
                    code = mslError.getInt(codeKey)
                } catch (e: Exception) {
                    // the code is only logged, 0 stands in for it
                }
                Log.infoFormat(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""), code)
            } else {
                // optString with a null fallback separates an absent field from a present one, and
                // only a present field is decoded.
                val jErrorReponse = mslError.optString(AuthErrorRetryBlock.decode(""), null)
                if (jErrorReponse != null) {
                    Log.debugFormat(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""), jErrorReponse)
                    try {
                        license = BackoffPolicyDecoder.decode(jErrorReponse)
                    } catch (th: Throwable) {
                        Log.debugFormat(AuthErrorRetryBlock.decode(""), th, AuthErrorRetryBlock.decode(""))
                    }
                } else {
                    Log.warn(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                }
            }
        }

        // check retrial before we do license setting
        if (responseHeader.map.containsKey(AuthErrorRetryBlock.decode(""))) {
            if (++this.retryCount <= MAX_RETRY_COUNT) {
                val backoff = responseHeader.getObject(AuthErrorRetryBlock.decode(""))
                val delayKey = AuthErrorRetryBlock.decode("")
                var backoffSeconds = -1
                try {
                    // An unreadable delay keeps -1. Example: 3 seconds gives 3000 ms and a delayed
                    // launch, while -1 gives -1000, which is not positive and leads to an
                    // immediate launch.
                    backoffSeconds = backoff.getInt(delayKey)
                } catch (e: Exception) {
                    // keeps -1, which selects the default retry
                }
                val backoffForDelay = backoffSeconds * 1000
                // With announceIdentity true, the server's delay is ignored and the retry runs at
                // once on this thread; its result is discarded and its exceptions propagate to
                // this method's caller.
                if (announceIdentity) {
                    Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                    requestLicense(null, null, true)
                } else {
                    if (backoffForDelay > 0) {
                        Log.debugFormat(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""), backoffForDelay)
                        launch {
                            delay(backoffForDelay.toLong())
                            retryTask.run()
                        }
                    } else {
                        Log.verbose(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                        launch {
                            retryTask.run()
                        }
                    }
                }
                Log.verbose(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                return license
            }
            // Past the limit, the method only logs and goes on to the checks below as if no retry
            // entry were present.
            Log.infoFormat(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""), MAX_RETRY_COUNT, this.retryCount)
        }

        // Handled subcodes return from this block; everything else ends in the exception below
        run mslErrorCheck@{
            if (responseHeader.map.containsKey(AuthErrorRetryBlock.decode(""))) {
                val mslError = responseHeader.getObject(AuthErrorRetryBlock.decode(""))!!
                if (mslError.map.containsKey(AuthErrorRetryBlock.decode(""))) {
                    // getInt throws if the subcode is not an integer, and that exception leaves
                    // requestLicense directly. Subcodes other than 2, 7 and 13 fall through to the
                    // exception at the end of the block.
                    when (mslError.getInt(AuthErrorRetryBlock.decode(""))) {
                        2 -> {
                            val policyName = AuthErrorRetryBlock.decode("")
                            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                            // See if we have retry in our backoff policy
                            if (++retryCount <= MAX_RETRY_COUNT) {
                                if (backoffPolicy.canRetry()) {
                                    // The wait is passed to delay, which takes milliseconds.
                                    val wait = backoffPolicy.nextDelay()
                                    Log.infoFormat(
                                        AuthErrorRetryBlock.decode(""),
                                        AuthErrorRetryBlock.decode(""),
                                        retryCount,
                                        MAX_RETRY_COUNT,
                                        wait,
                                        policyName
                                    )
                                    if (!announceIdentity) {
                                        launch {
                                            delay(wait)
                                            retryTask.run()
                                        }
                                        // return@mslErrorCheck leaves only the labelled block, so
                                        // execution still continues to the time-offset check
                                        // below.
                                        return@mslErrorCheck
                                    }
                                    try {
                                        // The synchronous retry passes announceIdentity false, so
                                        // any retries nested inside it are scheduled rather than
                                        // run recursively. If it throws, the error is logged and
                                        // the branch falls through to the RESPONSE_ERROR
                                        // exception.
                                        requestLicense(null, null, false)
                                        return@mslErrorCheck
                                    } catch (th: Throwable) {
                                        Log.debugFormat(
                                            AuthErrorRetryBlock.decode(""),
                                            th,
                                            AuthErrorRetryBlock.decode("") + retryCount + AuthErrorRetryBlock.decode("")
                                        )
                                    }
                                } else {
                                    Log.warn(
                                        AuthErrorRetryBlock.decode(""),
                                        AuthErrorRetryBlock.decode("") + retryCount + AuthErrorRetryBlock.decode("")
                                    )
                                }
                            } else {
                                Log.warn(
                                    AuthErrorRetryBlock.decode(""),
                                    AuthErrorRetryBlock.decode("") + retryCount + AuthErrorRetryBlock.decode("")
                                )
                            }
                        }
                        7 -> {
                            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                            if (mslError.map.containsKey(AuthErrorRetryBlock.decode(""))) {
                                val messageId = mslError.getString(AuthErrorRetryBlock.decode(""))
                                // Only a message id that passes isValidMessageId is acted on; a
                                // missing or invalid id is logged and ends in the exception below.
                                if (BackoffPolicyCheck.isValidMessageId(messageId)) {
                                    if (announceIdentity) {
                                        try {
                                            // The message id is sent as the pssh with
                                            // announceIdentity true, so this becomes a license
                                            // request at that path; its result is discarded and
                                            // its failures are only logged.
                                            requestLicense(messageId, null, true)
                                        } catch (th: Throwable) {
                                            Log.debugFormat(
                                                AuthErrorRetryBlock.decode(""),
                                                th,
                                                AuthErrorRetryBlock.decode("") + messageId + AuthErrorRetryBlock.decode("")
                                            )
                                        }
                                    } else {
                                        // The background path does not reuse the message id:
                                        // retryTask always sends a plain key request.
                                        launch {
                                            retryTask.run()
                                        }
                                    }
                                    return@mslErrorCheck
                                }
                                Log.warn(
                                    AuthErrorRetryBlock.decode(""),
                                    AuthErrorRetryBlock.decode("") + messageId + AuthErrorRetryBlock.decode("")
                                )
                            } else {
                                Log.warn(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                            }
                        }
                        // Subcode 13 is accepted without a retry and without an exception, and
                        // processing goes on to the time-offset check.
                        13 -> {
                            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                            return@mslErrorCheck
                        }
                    }
                } else {
                    // An mslError without a subcode field also ends in the exception below,
                    // whatever was decoded into license earlier.
                    Log.verbose(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
                }
                Log.errorFormat(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""), mslError)
                // Every unhandled mslError ends here, so callers receive an MslException with
                // BaseCode.RESPONSE_ERROR and the object's text.
                throw MslException(BaseCode.RESPONSE_ERROR, String.format(AuthErrorRetryBlock.decode(""), mslError))
            }
        }

        if (responseHeader.map.containsKey(AuthErrorRetryBlock.decode(""))) {
            // getLong throws if the field is not numeric. The value is treated as seconds and
            // combined with half the measured round trip.
            val errorCode = responseHeader.getLong(AuthErrorRetryBlock.decode(""))
            val message = AuthErrorRetryBlock.decode("") + errorCode + AuthErrorRetryBlock.decode("") + elapsed
            Log.debug(AuthErrorRetryBlock.decode(""), message)
            // Example: errorCode 5 and elapsed 800 ms give 400 + 5000 = 5400 ms. The delta and the
            // wall-clock start time are kept in RetryTiming and also stored in preferences,
            // presumably so they outlive the process.
            RetryTiming.timeDelta = elapsed / 2 + errorCode * 1000
            RetryTiming.startTime = System.currentTimeMillis()
            PreferenceStore.putLong(appContext, AuthErrorRetryBlock.decode(""), RetryTiming.timeDelta)
            PreferenceStore.putLong(appContext, AuthErrorRetryBlock.decode(""), RetryTiming.startTime)
            if (Log.debugEnabled) {
                Log.debugFormat(
                    AuthErrorRetryBlock.decode(""),
                    AuthErrorRetryBlock.decode(""),
                    RetryTiming.startTime,
                    RetryTiming.timeDelta
                )
            }
        }
        // Reached only when the response had no mslError object or one with a handled subcode (2,
        // 7 or 13) that returned from the block above.
        return license
    }

    /**
     * Moves the store entry kept under currentIdentity to the key newMediaIdentity and persists
     * the store, all while holding the store's monitor so the remove, put and persist happen as
     * one step. If no entry exists under currentIdentity, it throws IDENTITY_NOT_FOUND and leaves
     * the store unchanged.
     */
    @Throws(MslException::class)
    fun updateKey(newMediaIdentity: String) {
        val currentIdentity = AuthErrorRetryBlock.decode("")
        val store = session.session
        synchronized(store) {
            if (newMediaIdentity == null) {
                throw MslException(BaseCode.NULL_IDENTITY, AuthErrorRetryBlock.decode(""))
            }
            // Removing before putting means that when both identities are equal, the same entry is
            // simply put back under its key.
            val ks = store.entries.remove(currentIdentity)
            if (ks == null) {
                throw MslException(BaseCode.IDENTITY_NOT_FOUND, AuthErrorRetryBlock.decode("") + currentIdentity)
            } else {
                store.entries.put(newMediaIdentity, ks)
                store.persist()
            }
        }
    }

    /**
     * Drops every entry from the session store; the lock is taken on the client object, not on the
     * store that updateKey locks.
     */
    fun flush() {
        val session: MslClientBase = session
        synchronized(session) {
            session.session.clear()
        }
    }

    /**
     * Checks the codes in order and reports to statusHandler before returning. 207007 is reported
     * without the exception, 204042 and 207014 both become MSL_ERROR_204042, and 207004 has its
     * own status. Any other error returns null, which start treats as non-fatal.
     */
    fun mapErrorToStatus(ex: MslErrorException): ErrorNotice? {
        val id = ex.error
        if (ErrorCodes2.matches(id, 207007)) {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            statusHandler.reportError(StatusCode.MSL_ERROR_207007, null)
            return StatusCodes.MSL_ERROR_207007
        } else if (ErrorCodes2.matches(id, 204042)
            || ErrorCodes2.matches(id, 207014)
        ) {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            statusHandler.reportError(StatusCode.MSL_ERROR_204042, ex)
            return StatusCodes.MSL_ERROR_204042
        } else if (ErrorCodes2.matches(id, 207004)) {
            Log.debug(AuthErrorRetryBlock.decode(""), AuthErrorRetryBlock.decode(""))
            statusHandler.reportError(StatusCode.MSL_ERROR_207004, ex)
            return StatusCodes.MSL_ERROR_207004
        }
        return null
    }
}
