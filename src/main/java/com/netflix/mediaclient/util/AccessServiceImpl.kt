package com.netflix.mediaclient.util

import android.content.Context

/** Device display facts. */
object AccessServiceImpl {
    @JvmStatic
    fun getDensityDpi(context: Context): Int = context.resources.displayMetrics.densityDpi
}
