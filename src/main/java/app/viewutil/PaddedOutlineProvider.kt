/*
 * Clips a view to a rounded rectangle over its padded content area. Options can push the top edge
 * up or the bottom edge down by the corner radius.
 */
package app.viewutil

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class PaddedOutlineProvider(private val roundTop: Boolean, private val cornerRadius: Int, private val extendBottomFlush: Boolean) : ViewOutlineProvider() {
    private val bounds = Rect()

    override fun getOutline(view: View, outline: Outline) {
        // Measured sizes are used, so the outline follows the last measure pass. For example, a
        // 100x50 view with padding 8 on every side and radius 12 gives (8,8)-(92,42) when both
        // flags are false. With roundTop set, the top moves to -4.
        val bottom = view.measuredHeight - view.paddingBottom
        bounds.top = if (this.roundTop) view.paddingTop - this.cornerRadius else view.paddingTop
        bounds.left = view.paddingLeft
        bounds.right = view.measuredWidth - view.paddingRight
        bounds.bottom = if (this.extendBottomFlush) this.cornerRadius + bottom else bottom
        outline.setRoundRect(bounds, this.cornerRadius.toFloat())
    }

    companion object {
        private lateinit var outlineParamName: String
        private lateinit var viewParamName: String

        fun initStrings(buildConfigOverride: Boolean) {
            if (buildConfigOverride) {
                PaddedOutlineProvider.initStrings(false)
            }
            viewParamName = NoUnderlineUrlSpan.decodeString("")
            outlineParamName = NoUnderlineUrlSpan.decodeString("")
        }

        init {
            PaddedOutlineProvider.initStrings(false)
        }
    }
}
