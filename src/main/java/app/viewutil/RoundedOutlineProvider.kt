/*
 * Clips a view's padded content area to a pill shape whose corner radius is half the area's
 * height.
 */
package app.viewutil

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider : ViewOutlineProvider() {
    /**
     * One Rect is reused across getOutline calls instead of allocating one per pass.
     */
    private val bounds = Rect()

    override fun getOutline(view: View, outline: Outline) {
        bounds.top = view.paddingTop
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        bounds.bottom = view.measuredHeight - view.paddingBottom
        val height = bounds.height()
        // Both terms hold the same height, so the radius is 2h/4, which is h/2. A 40px-tall area
        // gets a 20px radius, so its short ends are fully round.
        outline.setRoundRect(bounds, (bounds.height() + height) / 4.0f)
    }

    companion object {
        private lateinit var outlineParamName: String
        private lateinit var viewParamName: String

        fun initStrings(buildConfigOverride: Boolean) {
            if (buildConfigOverride) {
                RoundedOutlineProvider.initStrings(false)
            }
            outlineParamName = NoUnderlineUrlSpan.decodeString("")
            viewParamName = NoUnderlineUrlSpan.decodeString("")
        }

        init {
            RoundedOutlineProvider.initStrings(false)
        }
    }
}
