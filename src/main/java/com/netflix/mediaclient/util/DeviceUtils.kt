package com.netflix.mediaclient.util

import android.os.Build

object DeviceUtils {
    /** An Amazon device, whose store app opens store links. */
    @JvmStatic
    fun isAmazonDevice(): Boolean = Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
}
