package app.deviceid3

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Wrapper for boolean data that optionally validates it and propagates it to given [callback].
 *
 * @param callback - callback for notification with result that was received from caller
 */
class BooleanResponseHandler(private val callback: (Boolean) -> Unit) : NgpStoreApi.StoreReadListener {

    /**
     * Method performs check whether given boolean data is valid or invalid.
     *
     * @param mutexResult - boolean data as read from NgpStore
     * @return information whether given boolean data are valid
     */
    fun isTrue(mutexResult: Boolean?): Boolean = mutexResult == true

    /**
     * Method notifies the callback whether the mutex is free (not held or not read).
     *
     * @param isMutexHeld - boolean data as read from NgpStore
     */
    fun onMutexRead(isMutexHeld: Boolean?) {
        callback(isMutexHeld == null || isMutexHeld == false)
    }

    override fun isResponseValid(ngpStoreBlob: Any?): Boolean = isTrue(ngpStoreBlob as Boolean?)

    override fun onNgpStoreReadDone(ngpStoreBlob: Any?) = onMutexRead(ngpStoreBlob as Boolean?)
}
