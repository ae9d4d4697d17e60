package app.deviceid3

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Wrapper for sso token data that optionally validates it and propagates it to given [callback].
 *
 * @param callback - callback for notification with given sso token that was received from caller
 */
class SsoTokenResponseHandler(private val startTime: Long, private val userId: String, private val callback: SsoStoreCallback) : NgpStoreApi.StoreReadListener {

    /**
     * Method performs check whether given sso token is valid or invalid.
     *
     * @param ngpStoreBlob - sso token data as read from NgpStore
     * @return information whether given sso token is valid
     */
    fun isSsoTokenValid(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?) = !StringUtils.isEmpty(ngpStoreBlob?.ssoToken)

    /**
     * Method re-propagates given callback with sso token as read from the NgpStore.
     *
     * @param ngpStoreBlob - sso token as read from NgpStore
     */
    fun onSsoTokenRead(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?) {
        Log.infof(logTag, logMessage, userId, (System.currentTimeMillis() - startTime), ngpStoreBlob)
        callback.onSsoStoreRead(ngpStoreBlob)
    }

    override fun isResponseValid(ngpStoreBlob: Any?): Boolean = isSsoTokenValid(ngpStoreBlob as NgpStoreApi.NgpSsoStoreBlob?)

    override fun onNgpStoreReadDone(ngpStoreBlob: Any?) = onSsoTokenRead(ngpStoreBlob as NgpStoreApi.NgpSsoStoreBlob?)

    companion object {
        private var logTag = ""
        private var logMessage = ""

        init {
            initLogStrings()
        }

        fun initLogStrings(allStrings: Boolean = false) {
            if (allStrings) {
                initLogStrings()
            }

            logTag = XorStringDecoder.decode("")
            logMessage = XorStringDecoder.decode("")
        }
    }
}
