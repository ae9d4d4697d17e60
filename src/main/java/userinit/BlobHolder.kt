package userinit

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** The device-ID blob last read from the NgpStore. */
object BlobHolder {
    @JvmField var deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
}
