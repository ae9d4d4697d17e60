package com.netflix.mediaclient.util

import android.content.Context
import app.esn.BaseDeviceInfo

object ContextUtils {
    /** The device's name (manufacturer and model). */
    @JvmStatic
    fun getDeviceName(context: Context): String = BaseDeviceInfo.buildDeviceName()

    /** The game's package and version, as the web pages are told of the app that opened them. */
    @JvmStatic
    fun getContextInfo(context: Context): String = context.packageName + "/" +
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
