/*
 * Reads the device's total RAM from the activity manager's memory info.
 */
package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.content.Context

/** The device's memory. */
object MemoryUtils {
    /** Total RAM in MB. */
    @JvmStatic
    fun totalMemory(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        // Integer division rounds down to whole megabytes: 3,221,225,472 bytes gives 3072.
        return info.totalMem / (1024 * 1024)
    }
}
