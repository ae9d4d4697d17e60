package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.mediaclient.util.JsonUtils
import org.json.JSONObject

/**
 * The store that the SDK's games on a device share (last shared sign-out, per-profile feature flags).
 * Without the other games' providers it is kept in this app's own preferences file.
 */
open class NgpStoreApi(context: Context) {
    private val prefs = context.getSharedPreferences("ngp_store", Context.MODE_PRIVATE)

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

    class LogoutStoreBlob {
        @JvmField var sharedSignOutTime: Long = 0
        @JvmField var creationTimeInMs: Long = 0
        @JvmField var writer: String? = null

        override fun toString(): String = "LogoutStoreBlob(sharedSignOutTime=$sharedSignOutTime, writer=$writer)"
    }

    /** Told of a read: the value is handed on if [isResponseValid], else null. */
    interface ReadCallback<T> {
        fun isResponseValid(blob: T): Boolean

        fun onNgpStoreReadDone(blob: T)
    }

    fun readFeatureFlagsStore(listener: StoreReadListener) {
        val blob = prefs.getString(FEATURE_FLAGS, null)?.let {
            runCatching { JsonUtils.gson.fromJson(it, FeatureFlagsBlob::class.java) }.getOrNull()
        }
        listener.onNgpStoreReadDone(if (listener.isResponseValid(blob)) blob else null)
    }

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) {
        prefs.edit().putString(FEATURE_FLAGS, JsonUtils.gson.toJson(blob)).apply()
    }

    fun writeLogoutStore(blob: LogoutStoreBlob) {
        val json = JSONObject().put("sharedSignOutTime", blob.sharedSignOutTime)
            .put("creationTimeInMs", blob.creationTimeInMs).put("writer", blob.writer)
        prefs.edit().putString(LOGOUT, json.toString()).apply()
    }

    fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob?>) {
        val blob = prefs.getString(LOGOUT, null)?.let { JSONObject(it) }?.let {
            LogoutStoreBlob().apply {
                sharedSignOutTime = it.optLong("sharedSignOutTime")
                creationTimeInMs = it.optLong("creationTimeInMs")
                writer = it.optString("writer", null)
            }
        }
        callback.onNgpStoreReadDone(blob?.takeIf { callback.isResponseValid(it) })
    }

    private companion object {
        const val LOGOUT = "logout"
        const val FEATURE_FLAGS = "featureFlags"
    }
}
