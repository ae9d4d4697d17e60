package com.netflix.mediaclient

/** The SDK's log: android.util.Log behind one switch that the host's manifest can turn off. */
object Log {
    @JvmField
    @Volatile
    var enabled: Boolean = true

    @JvmStatic
    fun d(tag: String, msg: String): Int = if (enabled) android.util.Log.d(tag, msg) else 0
}
