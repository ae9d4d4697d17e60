package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Rect

object ScreenUtils {
    /** The activity's window bounds on screen. */
    @JvmStatic
    fun getScreenBounds(activity: Activity): Rect = Rect(activity.windowManager.currentWindowMetrics.bounds)
}
