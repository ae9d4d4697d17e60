package app.deviceid

import app.store.BaseStoreImpl
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.StoreRequest

/**
 * Store request for the device ID mutex value
 */
class DeviceIdMutexStore(baseStoreImpl: BaseStoreImpl, callback: NgpStoreApi.Callback) :
    StoreRequest(baseStoreImpl, callback) {
    /**
     * @return the key the value is stored under.
     */
    override fun storeKey(): String {
        // The stored value is kept under this key; it must match the key that writes it.
        return "deviceidmutex"
    }

    /**
     * Logs the stored response.
     *
     * @return always true
     */
    override fun parseResponse(storeValue: String): Any {
        Log.d("nf_read_deviceid_mutex", "DeviceID mutex response was " + storeValue)
        // The value is only logged. Callers get true for any stored string, including an empty
        // one.
        return true
    }
}
