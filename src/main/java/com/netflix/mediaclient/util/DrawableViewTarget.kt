/*
 * A Glide target that sets a loaded Drawable as a view's background. When the load is cleared it
 * does nothing, so the last background stays on the view.
 */
package com.netflix.mediaclient.util

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.model.serial.StringDecoder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A [CustomTarget] implementation that loads an image straight
 * on the [View.setBackground] of the given [View].
 */
@StabilityInferred(parameters = 0)
class DrawableViewTarget(private val view: View) : CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        view.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    companion object {
        private lateinit var viewParamMessage: String
        private lateinit var resourceParamMessage: String

        init {
            initStrings()
        }

        /**
         * Calling with true first runs the default call, which assigns both strings, and then
         * assigns them again. The companion init uses the default, so at class load each string is
         * assigned once.
         */
        @JvmStatic
        fun initStrings(initiated: Boolean = false) {
            if (initiated) {
                initStrings()
            }
            viewParamMessage = StringDecoder.decode("")
            resourceParamMessage = StringDecoder.decode("")
        }
    }
}
