package com.netflix.mediaclient.util

import android.content.Context
import app.esn.BaseDeviceInfo

object ContextUtils {
    /** The device's name (manufacturer and model). */
    @JvmStatic
    fun getDeviceName(context: Context): String = BaseDeviceInfo.buildDeviceName()
}
