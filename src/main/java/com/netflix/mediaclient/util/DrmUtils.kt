package com.netflix.mediaclient.util

/** Names the device kind that DrmAgent.getSecurityLevel gives (see AccessServiceImpl). */
object DrmUtils {
    @JvmStatic
    fun securityLevelName(level: Int): String = when (level) {
        3 -> "TABLET"
        5 -> "TV"
        6 -> "AUTOMOTIVE"
        7 -> "CHROMEBOOK"
        8 -> "WATCH"
        else -> "PHONE"
    }
}
