package com.netflix.mediaclient.util

/** Reads an Android system property (android.os.SystemProperties is hidden API); null if it can't be read. */
object SystemPropertyUtils {
    @JvmStatic
    fun get(name: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
    } catch (e: Exception) {
        null
    }
}
