package app.deviceid3

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Interface responsible for notifying that sso token has been read from NgpStore through storeApi.
 */
interface SsoStoreCallback {
    /**
     * Method provides the SSO token value read from NgpStore.
     *
     * @param ngpStoreBlob - value read from Store
     */
    fun onSsoStoreRead(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?)
}
