package com.netflix.android.widgetry.utils.compose

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** Shows Compose content over an activity's window, placed at a view of its screen. */
class ComposeViewOverlayManager(private val activity: Activity) {
    private var overlay: ComposeView? = null

    /** Replaces the shown overlay with [content] just above (or below) [anchor]. */
    fun show(anchor: View, above: Boolean, content: @Composable () -> Unit) {
        dismiss()
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val view = ComposeView(activity).apply { setContent(content) }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The decor view lays its children out inside its padding (a dialog window's inset background).
        val decor = activity.window.decorView as ViewGroup
        params.leftMargin = location[0] - decor.paddingLeft
        if (above) {
            params.gravity = Gravity.BOTTOM or Gravity.START
            params.bottomMargin = maxOf(0, decor.height - decor.paddingBottom - location[1])
        } else {
            params.topMargin = location[1] + anchor.height - decor.paddingTop
        }
        decor.addView(view, params)
        overlay = view
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }
}
