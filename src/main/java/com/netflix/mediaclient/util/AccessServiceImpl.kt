package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The device's kind (form factor), as the ESN's device type, and its screen density. Which kind each
 * level names is inferred from the device features Android reports: 3 tablet, 5 TV, 6 car, 7 ChromeOS,
 * 8 watch; a phone is level 2.
 */
object AccessServiceImpl {
    @JvmStatic
    fun isLevel3(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLevel5(context: Context): Boolean = has(context, PackageManager.FEATURE_LEANBACK)

    @JvmStatic
    fun isLevel6(context: Context): Boolean = has(context, PackageManager.FEATURE_AUTOMOTIVE)

    @JvmStatic
    fun isLevel7(context: Context): Boolean = has(context, "org.chromium.arc")

    @JvmStatic
    fun isLevel8(context: Context): Boolean = has(context, PackageManager.FEATURE_WATCH)

    @JvmStatic
    fun getDensityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi

    private fun has(context: Context, feature: String) = context.packageManager.hasSystemFeature(feature)
}
