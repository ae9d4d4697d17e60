package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import core.ApplicationHolder

/** The device's kind (its UI mode) and memory, which the sign-in screen checks against the SDK's needs. */
object DeviceInfo {
    private val context: Context
        get() = ApplicationHolder.application

    val deviceType: String
        get() = when (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) {
            Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            Configuration.UI_MODE_TYPE_WATCH -> "watch"
            Configuration.UI_MODE_TYPE_CAR -> "car"
            else -> "mobile"
        }

    /** Total memory in bytes. */
    val totalMemory: Long
        get() = ActivityManager.MemoryInfo().also {
            context.getSystemService(ActivityManager::class.java)!!.getMemoryInfo(it)
        }.totalMem
}
