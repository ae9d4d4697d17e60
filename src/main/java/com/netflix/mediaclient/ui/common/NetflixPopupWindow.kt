package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The SDK's popup over a game activity: at the top of the screen, [getHorizontalMargin] in from its right edge,
 * with the content that [updateContentView] sets.
 */
open class NetflixPopupWindow(context: Context) :
    PopupWindow(context, null, 0) {

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isTouchable = true
    }

    open fun getHorizontalMargin(): Int = 0

    open fun updateContentView(context: Context) {}

    fun show(activity: Activity) {
        updateContentView(activity)
        showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.END, getHorizontalMargin(), 0)
    }
}
