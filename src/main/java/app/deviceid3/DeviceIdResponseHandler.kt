package app.deviceid3

import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Wrapper for device id data that optionally validates it and propagates it to given [DeviceIdStoreCallback].
 *
 * @param callback - callback for notification with given device id data that was received from caller
 */
class DeviceIdResponseHandler(private val callback: DeviceIdStoreCallback) : NgpStoreApi.StoreReadListener {

    /**
     * Method performs check whether given device id data is valid or invalid.
     *
     * @param ngpStoreBlob - device id data as read from NgpStore
     * @return information whether given device id data is valid
     */
    fun isDeviceIdValid(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) = !StringUtils.isEmpty(ngpStoreBlob?.deviceIdToken)

    /**
     * Method re-propagates given callback with device id data as read from the NgpStore.
     *
     * @param ngpStoreBlob - device id data as read from NgpStore
     */
    fun onDeviceIdRead(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        callback.onDeviceIdStoreRead(ngpStoreBlob)
    }

    override fun isResponseValid(ngpStoreBlob: Any?): Boolean = isDeviceIdValid(ngpStoreBlob as NgpStoreApi.NgpDeviceIdStoreBlob?)

    override fun onNgpStoreReadDone(ngpStoreBlob: Any?) = onDeviceIdRead(ngpStoreBlob as NgpStoreApi.NgpDeviceIdStoreBlob?)
}
