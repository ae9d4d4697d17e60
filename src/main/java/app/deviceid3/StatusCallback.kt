/*
 * Turns the outcome of an asynchronous request into a Status for a suspended coroutine, and each
 * of the three callbacks resumes the continuation. onStatus logs the reported status, passes it to
 * owner.logDrmError and returns it unchanged. onError resumes with OK. onComplete checks whether
 * the stored ESN is stale or DRM is available, then sets the owner's drmAvailableCached flag if
 * so. It returns FALLBACK only when that flag is set and no network is available, and in that case
 * also saves the stored ESN to preferences.
 */
package app.deviceid3

import callbacks.ErrorCallback
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.ActivityUtils
import com.netflix.mediaclient.util.PreferenceStore
import drm.DrmStoreWrapper
import status.PlatformStatus
import status.StatusCodes
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StatusCallback(
    private val startTime: Long,
    private val continuation: Continuation<Status>,
    private val owner: DrmAgent
) : ErrorCallback {

    @Override
    override fun onStatus(res: Status) {
        val key = statusKey
        val msg = StringBuilder(resultPrefix).append(res).toString()
        Log.error(logTag, msg)
        // The error is reported with statusKey before the continuation resumes, so it is logged
        // before the caller continues.
        owner.logDrmError(res, key, null)
        continuation.resume(res)
    }

    @Override
    override fun onComplete() {
        val duration = System.currentTimeMillis() - startTime
        Log.debugFormat(logTag, busyMessage, duration)

        val accessRef = owner.platformContext
        // True when a network is reachable; it is used only in the FALLBACK test below.
        val status = ActivityUtils.isNetworkAvailable(accessRef.getContext())
        val agentContext = owner.drmSession
        val queryIntent = DrmStoreWrapper.WIDEVINE_UUID

        // The stored ESN is stale when it is set and differs from the current one.
        val g1 = agentContext.storedEsn
        val d = agentContext.esn
        val esnStale = g1 != null && g1 != d

        // Default result; only the no-network branch below replaces it.
        var queryResult: PlatformStatus = StatusCodes.OK

        // Index 1 is looked up for a stale ESN and index 2 otherwise; the entry found is only
        // logged.
        val errStr = EndpointTable.forIndex(if (esnStale) 1 else 2)
        val msg2 = prefix.plus(errStr)
        Log.debug(logTag, msg2)

        // This method only ever sets drmAvailableCached to true and never clears it, so a true
        // value left from earlier also counts in the check below.
        if (esnStale || owner.drmAvailable) {
            val msg3 = StringBuilder(tagIntro).append(esnStale).append(logSeparator).append(owner.drmAvailable).toString()
            Log.debug(logTag, msg3)
            owner.drmAvailableCached = true
        }

        // Example: a stale ESN with no network gives FALLBACK, while a stale ESN with a network
        // gives OK.
        if (owner.drmAvailableCached && !status) {
            queryResult = StatusCodes.FALLBACK
            val ctx = owner.context
            val es = owner.drmSession.storedEsn
            // The stored ESN, not the current one, is saved under packageKey; it can be null when
            // only drmAvailable caused the flag to be set.
            PreferenceStore.putString(ctx, packageKey, es)
            owner.logDrmError(queryResult, tagStatus, null)
        }

        continuation.resume(queryResult)
    }

    @Override
    override fun onError() {
        Log.debug(logTag, noResultMessage)
        // onError is not treated as a failure, so the caller carries on exactly as if the request
        // returned OK.
        continuation.resume(StatusCodes.OK)
    }

    companion object {
        private lateinit var logSeparator: String
        private lateinit var paramName: String
        private lateinit var uninitMessage: String
        private lateinit var prefix: String
        private lateinit var packageKey: String
        private lateinit var tagStatus: String
        private lateinit var tagIntro: String
        private lateinit var statusKey: String
        private lateinit var busyMessage: String
        private lateinit var logTag: String
        private lateinit var resultPrefix: String
        private lateinit var noResultMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(param: Boolean) {
            if (param) {
                initStrings(false)
            }

            logSeparator = XorStringDecoder.decode("")
            paramName = XorStringDecoder.decode("")
            uninitMessage = XorStringDecoder.decode("")
            prefix = XorStringDecoder.decode("")
            packageKey = XorStringDecoder.decode("")
            tagStatus = XorStringDecoder.decode("")
            tagIntro = XorStringDecoder.decode("")
            statusKey = XorStringDecoder.decode("")
            busyMessage = XorStringDecoder.decode("")
            logTag = XorStringDecoder.decode("")
            resultPrefix = XorStringDecoder.decode("")
            noResultMessage = XorStringDecoder.decode("")
        }
    }
}
