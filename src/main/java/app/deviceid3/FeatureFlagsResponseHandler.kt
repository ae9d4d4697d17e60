package app.deviceid3

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Wrapper for feature flag data that optionally validates it and propagates it to given [FeatureFlagsCallback].
 *
 * @param callback - callback for notification with given feature flags that were received from caller
 */
class FeatureFlagsResponseHandler(private val callback: FeatureFlagsCallback) : NgpStoreApi.StoreReadListener {

    /**
     * Method performs check whether given feature flag is valid or invalid.
     *
     * @param flagsMap - feature flags data as read from NgpStore
     * @return information whether given feature flag are valid
     */
    fun isFeatureFlagsValid(flagsMap: NgpStoreApi.FeatureFlagsBlob?) = flagsMap?.flags != null

    /**
     * Method re-propagates given callback with feature flags as read from the NgpStore.
     *
     * @param flagsMap - feature flags data as read from NgpStore
     */
    fun onFeatureFlagsRead(flagsMap: NgpStoreApi.FeatureFlagsBlob?) {
        callback.onFeatureFlagsRead(flagsMap)
    }

    override fun isResponseValid(ngpStoreBlob: Any?): Boolean = isFeatureFlagsValid(ngpStoreBlob as NgpStoreApi.FeatureFlagsBlob?)

    override fun onNgpStoreReadDone(ngpStoreBlob: Any?) = onFeatureFlagsRead(ngpStoreBlob as NgpStoreApi.FeatureFlagsBlob?)
}
