package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.mediaclient.util.JsonUtils

/**
 * The store that the maker's apps share on a device (here: the per-profile feature flags). The
 * sharing between apps through their content provider is not rebuilt; the blobs stay in this app's
 * own preferences, as JSON.
 */
class NgpStoreApi(private val context: Context) {
    class ProfileFeatureFlags {
        var profileGuid: String? = null
        var autoHandleToolTipShown = false

        override fun toString() = "ProfileFeatureFlags(profileGuid=$profileGuid, autoHandleToolTipShown=$autoHandleToolTipShown)"
    }

    class FeatureFlagsBlob {
        var creationTimeInMs = 0L
        var flags: MutableList<ProfileFeatureFlags>? = null
        var writer: String? = null
    }

    /** Told of a read; a blob that isn't valid reaches it as null. */
    interface StoreReadListener {
        fun isResponseValid(ngpStoreBlob: Any?): Boolean

        fun onNgpStoreReadDone(ngpStoreBlob: Any?)
    }

    private val prefs get() = context.getSharedPreferences("ngp_store", Context.MODE_PRIVATE)

    fun readFeatureFlagsStore(listener: StoreReadListener) {
        val blob = prefs.getString(FEATURE_FLAGS, null)?.let {
            runCatching { JsonUtils.gson.fromJson(it, FeatureFlagsBlob::class.java) }.getOrNull()
        }
        listener.onNgpStoreReadDone(if (listener.isResponseValid(blob)) blob else null)
    }

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) {
        prefs.edit().putString(FEATURE_FLAGS, JsonUtils.gson.toJson(blob)).apply()
    }

    private companion object {
        const val FEATURE_FLAGS = "featureFlags"
    }
}
