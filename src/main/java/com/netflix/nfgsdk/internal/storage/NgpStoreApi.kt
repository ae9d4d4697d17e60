/*
 * Keeps JSON blobs under four keys of one BaseStoreImpl and hands reads back through listeners.
 * Device-ID and SSO reads go through StoreRequest with Gson parsing, while the feature-flag read
 * parses inline. The logout blob is written and read by hand with JSONObject. Each read except the
 * logout read passes through deliver, which turns a value the listener rejects into null.
 */
package com.netflix.nfgsdk.internal.storage

import android.content.Context
import app.deviceid.DeviceIdMutexStore
import app.store.BaseStoreImpl
import com.netflix.mediaclient.util.JsonUtils
import org.json.JSONObject

/**
 * The store that the SDK's games on a device share (last shared sign-out, device-ID and SSO tokens,
 * profile flags). Without the other games' providers it is kept in this app's own preferences file.
 */
open class NgpStoreApi(context: Context) {
    private val store = BaseStoreImpl(context)

    /**
     * One profile's flags. Gson fills these fields by name, so renaming one makes values already
     * stored read back as defaults.
     */
    class ProfileFeatureFlags {
        var profileGuid: String? = null
        var autoHandleToolTipShown = false

        override fun toString() = "ProfileFeatureFlags(profileGuid=$profileGuid, autoHandleToolTipShown=$autoHandleToolTipShown)"
    }

    class FeatureFlagsBlob : Blob() {
        var flags: MutableList<ProfileFeatureFlags>? = null
    }

    /** Told of a read; a blob that isn't valid reaches it as null. */
    interface StoreReadListener {
        fun isResponseValid(ngpStoreBlob: Any?): Boolean

        fun onNgpStoreReadDone(ngpStoreBlob: Any?)
    }

    /**
     * This blob is written and read by hand with JSONObject, not Gson, so a new field here needs
     * both writeLogoutStore and readLogoutStore changed.
     */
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

    fun interface Callback {
        fun onResponse(value: Any?)
    }

    /**
     * Base of the Gson blobs. write serializes the whole subclass, so a subclass's fields sit in
     * one JSON object alongside these two.
     */
    open class Blob {
        var creationTimeInMs: Long = 0
        var writer: String? = null
    }

    class NgpDeviceIdStoreBlob : Blob() {
        var deviceIdToken: String? = null
    }

    class NgpSsoStoreBlob : Blob() {
        var ssoToken: String? = null
    }

    /**
     * The mutex read uses its own request class but the same deliver filter as the other reads.
     */
    fun readDeviceIdMutex(listener: StoreReadListener) = DeviceIdMutexStore(store, deliver(listener)).execute()

    fun readDeviceIdStore(listener: StoreReadListener) = read(DEVICE_ID, NgpDeviceIdStoreBlob::class.java, listener)

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) = write(DEVICE_ID, blob)

    fun readSsoStore(listener: StoreReadListener) = read(SSO, NgpSsoStoreBlob::class.java, listener)

    fun writeSsoStore(blob: NgpSsoStoreBlob) = write(SSO, blob)

    /**
     * Wraps the key and type in a one-off StoreRequest. An absent key reaches the listener as null
     * without being parsed. Malformed JSON makes Gson throw out of execute, whereas
     * readFeatureFlagsStore turns it into null.
     */
    private fun <T : Blob> read(key: String, type: Class<T>, listener: StoreReadListener) {
        val request = object : StoreRequest(store, deliver(listener)) {
            override fun storeKey() = key

            override fun parseResponse(storeValue: String): Any = JsonUtils.gson.fromJson(storeValue, type)
        }
        request.execute()
    }

    private fun write(key: String, blob: Blob) = store.write(key, JsonUtils.gson.toJson(blob))

    /**
     * The listener judges each value first, and a rejected or absent value reaches
     * onNgpStoreReadDone as null. Either way, onNgpStoreReadDone is called once per response.
     */
    private fun deliver(listener: StoreReadListener) =
        Callback { value -> listener.onNgpStoreReadDone(if (listener.isResponseValid(value)) value else null) }

    /** Like the other reads, but unreadable JSON reads as no blob. */
    fun readFeatureFlagsStore(listener: StoreReadListener) = deliver(listener).onResponse(
        store.read(FEATURE_FLAGS)?.let { runCatching { JsonUtils.gson.fromJson(it, FeatureFlagsBlob::class.java) }.getOrNull() }
    )

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) = store.write(FEATURE_FLAGS, JsonUtils.gson.toJson(blob))

    /**
     * JSONObject.put with a null writer drops the key, and the read side's optString fallback
     * turns that back into null.
     */
    fun writeLogoutStore(blob: LogoutStoreBlob) {
        val json = JSONObject().put("sharedSignOutTime", blob.sharedSignOutTime)
            .put("creationTimeInMs", blob.creationTimeInMs).put("writer", blob.writer)
        store.write(LOGOUT, json.toString())
    }

    fun readLogoutStore(callback: ReadCallback<LogoutStoreBlob?>) {
        // optLong gives 0 for a missing key and optString with a null fallback gives null. For
        // example, {"sharedSignOutTime":5} reads back as time 5, creation time 0 and writer null.
        val blob = store.read(LOGOUT)?.let { JSONObject(it) }?.let {
            LogoutStoreBlob().apply {
                sharedSignOutTime = it.optLong("sharedSignOutTime")
                creationTimeInMs = it.optLong("creationTimeInMs")
                writer = it.optString("writer", null)
            }
        }
        // Unlike deliver, this checks validity only for a non-null blob; a missing key reaches the
        // callback as null without isResponseValid being asked.
        callback.onNgpStoreReadDone(blob?.takeIf { callback.isResponseValid(it) })
    }

    /**
     * These names are the lookup keys for stored values, so changing one means values written
     * under the old name are no longer found.
     */
    private companion object {
        const val LOGOUT = "logout"
        const val DEVICE_ID = "deviceid"
        const val SSO = "sso"
        const val FEATURE_FLAGS = "featureFlags"
    }
}
