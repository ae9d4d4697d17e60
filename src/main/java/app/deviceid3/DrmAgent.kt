/*
 * Runs DRM setup for an agent. start() loads a one-time stored availability flag and launches a
 * check. ensureDeviceId() may fetch the device id token from NgpStore: it waits up to 5000 ms on a
 * token step, then suspends until a read callback resumes it, and it always ends with
 * initWidevine(). initDrm() suspends until the session manager reports a Status. Failures become
 * PlatformStatus or Status values reported through the shared error reporter rather than being
 * thrown, and drmSession holds the generated ESN once initWidevine() succeeds.
 */
package app.deviceid3

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock
import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.user.ngpStore
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.AccessServiceImpl
import agent.state.Agent2
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import drm.error.CallbackHolder
import drm.DrmStoreWrapper
import drm.error.ErrorReporter
import drm.error.SessionManager
import app.esn.EsnGenerator
import app.esn.EsnProvider
import status.PlatformStatus
import status.StatusCodes
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * DRM agent.
 */
class DrmAgent(context: PlatformClientContext, drmSessionManager: List<*>, errorReporter: ErrorReporter, private val coroutineCtx: CoroutineContext) : AgentBase(context, drmSessionManager), DrmCallbacks {
    /**
     * Typed as CallbackHolder but built from an ErrorReporter, so each cast back to ErrorReporter
     * at the report sites succeeds.
     */
    private val eventListener: CallbackHolder = errorReporter
    private val storeWrapper: DrmStoreWrapper
    /**
     * lateinit, so reading it before initWidevine() has succeeded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drmSession: EsnGenerator
    var drmAvailableCached = false
    var drmAvailable = false
    /**
     * Stays null until fetchDeviceId() stores the read result; while it is null, each
     * ensureDeviceId() call may fetch again.
     */
    private var deviceId: String? = null

    init {
        XorStringDecoder.decode("")
        storeWrapper = DrmStoreWrapper()
        Log.infof(XorStringDecoder.decode(""), XorStringDecoder.decode(""), XorStringDecoder.decode(""))
    }

    /**
     * Resolved through the service locator on the first access to value, which happens in
     * fetchDeviceId(), not at construction.
     */
    val storeApi: Lazy<NgpStoreApi> = lazy { (serviceLocator() as ServiceLocator).ngpStore }
    override fun getAgentName() = XorStringDecoder.decode("")
    override val coroutineContext: CoroutineContext get() = coroutineCtx

    override fun start() {
        // The flag is read, copied into drmAvailableCached and then removed from preferences, so a
        // following start will not see this stored value.
        drmAvailable = PreferenceStore.getBoolean(appContext, XorStringDecoder.decode(""))
        Log.debug(XorStringDecoder.decode(""), XorStringDecoder.decode("") + drmAvailable)
        drmAvailableCached = drmAvailable
        PreferenceStore.remove(appContext, XorStringDecoder.decode(""))

        // Runs in coroutineCtx, which the coroutineContext override exposes as the agent's scope.
        launch(block = DrmCheckCallback(this))
    }

    suspend fun ensureDeviceId(): PlatformStatus {
        if (deviceId == null) {
            val settingsAgent = (serviceLocator() as ServiceLocator).getAgent(Agent2::class.java) as Agent2?
            val ssoSettings = settingsAgent?.ssoSettings()
            // The fetch is skipped only when the settings agent exists and its settings report sso
            // == true. For example, an agent whose ssoSettings() returns null gives
            // ssoSettings?.sso == null, which is not true, so the fetch runs.
            if (settingsAgent == null || ssoSettings?.sso != true) {
                Log.warn(XorStringDecoder.decode(""), logTag + XorStringDecoder.decode(""))
                fetchDeviceId()
            }
        }
        // Runs whether or not a fetch happened, and its status is the result of the whole call.
        return initWidevine()
    }

    suspend fun fetchDeviceId() {
        Log.debug(XorStringDecoder.decode(""), XorStringDecoder.decode(""))
        // withTimeoutOrNull returns null if the block runs past 5000 ms, so didFetch is true only
        // when the block ended in time and returned true. The outcome is only logged, and the
        // store read below runs either way.
        val didFetch: Boolean? = withTimeoutOrNull(5000, DeviceIdTokenLambda(this))
        Log.debug(XorStringDecoder.decode(""), XorStringDecoder.decode("") + (didFetch == true))
        val startTime = System.currentTimeMillis()
        // Suspends until DeviceIdTokenCallback resumes the continuation; DeviceIdResponseHandler
        // forwards the store blob to that callback, which also receives startTime.
        this.deviceId = suspendCoroutine { continuation: Continuation<String?> ->
            val callback = DeviceIdTokenCallback(startTime, this, continuation)
            storeApi.value.readDeviceIdStore(DeviceIdResponseHandler(callback))
        }
    }

    fun logDrmError(status: Status, event: String, drmInitException: Throwable?) {
        val drmError = status.getStatusCode()
        // The event carries the drm error type, the status code's name and its numeric value as a
        // string, the stack trace of the exception (which may be null), and the event name as the
        // only context entry.
        Logger.logEvent(ErrorOccurred(
            null,
            ErrorType.drm,
            ErrorDetails(drmError.name, drmError.value.toString(), false, Log.getStackTraceString(drmInitException), arrayOf(event)),
            null
        ))
    }

    /**
     * The result comes from StatusCallback resuming the continuation; only an
     * UnsupportedSchemeException thrown synchronously during setup is mapped here.
     */
    suspend fun initDrm(): Status = suspendCoroutine { continuation: Continuation<Status> ->
        try {
            Log.debug(XorStringDecoder.decode(""), XorStringDecoder.decode(""))
            val startTime = System.currentTimeMillis()
            platformContext.getContext()
            SessionManager.initialize((serviceLocator() as ServiceLocator).connectionState, this, eventListener, StatusCallback(startTime, continuation, this))
        } catch (e: UnsupportedSchemeException) {
            Log.errorf(XorStringDecoder.decode(""), e, XorStringDecoder.decode(""))
            val status: PlatformStatus = StatusCodes.DRM_INIT_UNSUPPORTED_SCHEME!!
            logDrmError(status, XorStringDecoder.decode(""), e)
            continuation.resume(status)
        }
    }

    fun initWidevine(): PlatformStatus {
        try {
            val start = SystemClock.elapsedRealtime()
            val context = platformContext.getContext()
            // Timing uses elapsedRealtime, so the logged duration does not shift with wall-clock
            // changes.
            this.drmSession = EsnProvider(context, getSecurityLevel(), storeWrapper).generateEsn()
            Log.debugf(XorStringDecoder.decode(""), XorStringDecoder.decode(""), (SystemClock.elapsedRealtime() - start))
            return StatusCodes.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            // MediaDrmStateException is caught before Throwable and maps to DRM_STATE_ERROR; any
            // other failure maps to ESN_GENERATION_FAILED.
            Log.errorf(XorStringDecoder.decode(""), e, XorStringDecoder.decode(""))
            (eventListener as ErrorReporter).reportError(StatusCode.DRM_ILLEGAL_STATE, e)
            return StatusCodes.DRM_STATE_ERROR
        } catch (e: Throwable) {
            (eventListener as ErrorReporter).reportError(StatusCode.DRM_FAILURE, e)
            return StatusCodes.ESN_GENERATION_FAILED
        }
    }

    fun getSecurityLevel(): Int {
        val context = platformContext.getContext()
        // The first matching check wins, in the order 7, 5, 6, 8, 3. A context for which both
        // isLevel5 and isLevel6 hold yields 5, and one matching none yields 2.
        return when {
            AccessServiceImpl.isLevel7(context) -> 7
            AccessServiceImpl.isLevel5(context) -> 5
            AccessServiceImpl.isLevel6(context) -> 6
            AccessServiceImpl.isLevel8(context) -> 8
            AccessServiceImpl.isLevel3(context) -> 3
            else -> 2
        }
    }

    fun clearStore(): PlatformStatus {
        try {
            val start = SystemClock.elapsedRealtime()
            storeWrapper.clear()
            Log.debugf(XorStringDecoder.decode(""), XorStringDecoder.decode(""), (SystemClock.elapsedRealtime() - start))
            return StatusCodes.OK
        } catch (e: UnsupportedSchemeException) {
            // The catch clauses are tried top to bottom; any exception that none of the earlier
            // clauses match falls to Throwable and returns DRM_INIT_FAILED.
            Log.errorf(XorStringDecoder.decode(""), e, XorStringDecoder.decode(""))
            (eventListener as ErrorReporter).reportError(StatusCode.DRM_UNSUPPORTED_SCHEME, e)
            return StatusCodes.UNSUPPORTED_SCHEME
        } catch (e: WidevineNotSupportedException) {
            // Both Widevine cases are logged as warnings and reported with a null exception.
            Log.warnf(XorStringDecoder.decode(""), XorStringDecoder.decode(""), e)
            (eventListener as ErrorReporter).reportError(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            return StatusCodes.WIDEVINE_NOT_SUPPORTED
        } catch (e: WidevinePluginBadStateException) {
            Log.warnf(XorStringDecoder.decode(""), XorStringDecoder.decode(""), e)
            (eventListener as ErrorReporter).reportError(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            return StatusCodes.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.errorf(XorStringDecoder.decode(""), e, XorStringDecoder.decode(""))
            (eventListener as ErrorReporter).reportError(StatusCode.DRM_ILLEGAL_STATE, e)
            return StatusCodes.DRM_STATE_ERROR
        } catch (e: Throwable) {
            Log.errorf(XorStringDecoder.decode(""), e, XorStringDecoder.decode(""))
            (eventListener as ErrorReporter).reportError(StatusCode.DRM_FAILURE, e)
            return StatusCodes.DRM_INIT_FAILED
        }
    }

    /**
     * Exposes appContext and logTag under public names.
     */
    val context: Context get() = appContext
    val logPrefix: String get() = logTag

    /**
     * Hands the status straight to initCompleted.
     */
    fun reportStatus(status: Status) = initCompleted(status)

    companion object {
        const val INIT_VALUE = 0
    }
}
