/*
 * Receives the result of a device ID store read and hands the token back to a suspended coroutine.
 * It logs how long the read took, stores the blob in BlobHolder.deviceIdBlob and resumes the
 * continuation with the blob's deviceIdToken. If there is no token, it records an error message in
 * ErrorState and resumes with null instead.
 */
package app.deviceid3

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import app.deviceid.ErrorState
import userinit.BlobHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeviceIdTokenCallback(
    private val startTime: Long,
    private val owner: DrmAgent,
    private val continuation: Continuation<String?>
) : DeviceIdStoreCallback {

    override fun onDeviceIdStoreRead(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        // Wall-clock milliseconds since startTime; for example, startTime 1000 and a current time
        // of 1250 gives 250.
        val elapsed = System.currentTimeMillis() - startTime
        Log.debug(logTag, owner.logPrefix + timingSeparator + elapsed + blobSeparator + ngpStoreBlob)
        // The blob is stored even when it is null, so BlobHolder always holds the latest read,
        // including one that returned nothing.
        BlobHolder.deviceIdBlob = ngpStoreBlob

        // A null blob and a blob without a token both lead to the else branch.
        val token = ngpStoreBlob?.deviceIdToken
        if (token != null) {
            // Only a placeholder is logged after the prefix; the token value itself never reaches
            // the log.
            Log.debug(logTag, owner.logPrefix + tokenPrefix + "<redacted>")
            continuation.resume(token)
        } else {
            Log.warn(logTag, owner.logPrefix + missingTokenMessage)
            val pkg = owner.context.packageName
            // The message is the prefix, the app's package name and the suffix, joined in that
            // order.
            val msg = StringBuilder(packageMessagePrefix).append(pkg).append(packageSuffix).toString()
            ErrorState.errorMessage = msg
            // Failure is signalled by a null result rather than an exception, so the resumed
            // caller must check for null.
            continuation.resume(null as String?)
        }
    }

    companion object {
        private lateinit var tokenPrefix: String
        private lateinit var logTag: String
        private lateinit var blobSeparator: String
        private lateinit var missingTokenMessage: String
        private lateinit var packageMessagePrefix: String
        private lateinit var timingSeparator: String
        private lateinit var packageSuffix: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(param: Boolean) {
            if (param) {
                initStrings(false)
            }

            tokenPrefix = XorStringDecoder.decode("")
            logTag = XorStringDecoder.decode("")
            blobSeparator = XorStringDecoder.decode("")
            missingTokenMessage = XorStringDecoder.decode("")
            packageMessagePrefix = XorStringDecoder.decode("")
            timingSeparator = XorStringDecoder.decode("")
            packageSuffix = XorStringDecoder.decode("")
        }
    }

}
