/*
 * Reads the relative start and end margins from any layout params. It returns 0 when the params
 * carry no margins, as with plain ViewGroup.LayoutParams.
 */
package app.viewutil

import android.view.ViewGroup

object LayoutParamsUtils {
    private lateinit var paramName: String

    fun marginEndOf(layoutParams: ViewGroup.LayoutParams): Int {
        // The as? cast yields null for params without margins, and the elvis below turns that null
        // into 0.
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        return marginLayoutParams?.getMarginEnd() ?: 0
    }

    fun marginStartOf(layoutParams: ViewGroup.LayoutParams): Int {
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        return marginLayoutParams?.getMarginStart() ?: 0
    }

    fun initStrings(force: Boolean) {
        if (force) {
            LayoutParamsUtils.initStrings(false)
        }
        LayoutParamsUtils.paramName = NoUnderlineUrlSpan.decodeString("")
    }

    init {
        LayoutParamsUtils.initStrings(false)
    }
}
