/*
 * Implements a store read callback that decides whether another app's shared sign-out should log
 * this app out. It resumes a suspended caller with the decision. A newer sign-out time clears
 * local preferences and records the current time.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SharedLogoutCheckCallback(
    private val userAgent: UserAgentImpl2,
    private val continuation: Continuation<Boolean>,
) : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob?> {
    /**
     * A blob is valid only when present and written by a package other than this app, so this
     * app's own writes are ignored.
     */
    override fun isResponseValid(blob: NgpStoreApi.LogoutStoreBlob?): Boolean =
        null != blob && userAgent.context.packageName != blob.writer

    override fun onNgpStoreReadDone(blob: NgpStoreApi.LogoutStoreBlob?) {
        val context = userAgent.context
        // Defaults to 0 when nothing is recorded, so any positive shared sign-out time triggers
        // the logout.
        val lastSignOutTime =
            PreferenceStore.getLong(context, lastSharedSignOutKey, 0L)
        Log.logFormatted(
            storeLogTag,
            storeReadMessage,
            context.packageName, blob, lastSignOutTime
        )
        // Another app recorded a shared sign-out later than the last one handled here
        val result = if (
            null != blob &&
            blob.sharedSignOutTime > 0 &&
            lastSignOutTime < blob.sharedSignOutTime
        ) {
            Log.logFormatted(storeLogTag, sharedLogoutMessage, context.packageName)
            // Clearing comes before writing the timestamp. In the other order the new timestamp
            // would be erased and the same sign-out handled again.
            PreferenceStore.clear(context)
            // Stores the current time, not the blob's. With a blob time of 1000 and a stored time
            // of 5000, the next read checks 5000 < 1000, which is false, so it skips.
            PreferenceStore.putLong(
                context,
                lastSharedSignOutKey,
                System.currentTimeMillis()
            )
            true
        } else {
            Log.d(logTag, userAgent.context.packageName + logoutSkippedSuffix)
            false
        }
        continuation.resume(result)
    }

    private companion object {
        @JvmField
        val logoutSkippedSuffix: String =
            StringCipher.decode("")

        @JvmField
        val lastSharedSignOutKey: String =
            StringCipher.decode("")

        @JvmField
        val sharedLogoutMessage: String =
            StringCipher.decode("")

        @JvmField
        val storeReadMessage: String =
            StringCipher.decode("")

        @JvmField
        val logTag: String =
            StringCipher.decode("")

        @JvmField
        val storeLogTag: String =
            StringCipher.decode("")
    }
}
