/*
 * Adapts ThemedColors to the Compose RippleTheme interface, so ripples use its opaque color and
 * take their focused and pressed alpha from its luminance. The file-wide suppression lets the
 * error-level deprecated RippleTheme API compile.
 */
@file:Suppress("DEPRECATION_ERROR")
package ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ThemedRippleTheme(private val colors: ThemedColors) : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return colors.color
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // For example, a luminance of 0.2 gives 0.16 dragged, 0.2 focused, 0.08 hovered and 0.2
        // pressed.
        val alpha = colors.luminance
        // dragged, focused, hovered, pressed
        return RippleAlpha(0.16f, alpha, 0.08f, alpha)
    }
}
