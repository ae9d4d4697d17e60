package app.deviceid3

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Interface responsible for notifying that device id token has been read from NgpStore through storeApi.
 */
interface DeviceIdStoreCallback {
    /**
     * Method provides the token value read from NgpStore.
     *
     * @param ngpStoreBlob - value read from Store
     */
    fun onDeviceIdStoreRead(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
}
