package app.deviceid3

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Interface responsible for notifying that the feature flag data has been read from NgpStore through storeApi.
 */
interface FeatureFlagsCallback {
    /**
     * Method provides the feature flag data read from NgpStore.
     *
     * @param featureFlagsBlob - value read from Store
     */
    fun onFeatureFlagsRead(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?)
}
