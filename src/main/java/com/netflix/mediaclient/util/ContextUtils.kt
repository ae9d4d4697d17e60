package com.netflix.mediaclient.util

import android.content.Context
import app.esn.BaseDeviceInfo

object ContextUtils {
    /** The device's name (manufacturer and model). */
    @JvmStatic
    fun getDeviceName(context: Context): String = BaseDeviceInfo.buildDeviceName()

    /** The app that hosts the SDK, as web pages are told of it: its package and version. */
    @JvmStatic
    fun getContextInfo(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return context.packageName + "/" + info.versionName
    }

    /** The host app's version name. */
    @JvmStatic
    fun getAppVersion(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    /** The host app's version code. */
    @JvmStatic
    fun getBuildVersion(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
}
