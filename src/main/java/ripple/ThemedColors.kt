/*
 * Resolves a color token for a theme once, at construction, and exposes it as an opaque color plus
 * the token's own alpha, stored in luminance.
 */
package ripple

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

internal class ThemedColors(
    theme: Theme,
    color: Token.Color,
) {
    val color: Color
    val luminance: Float

    init {
        val colorValue = ColorTokenResolver.resolve(theme, color)
        // With alpha forced to 1 the color stays opaque, and the resolved alpha survives only in
        // luminance.
        this.color = colorValue.copy(alpha = 1f)
        this.luminance = colorValue.alpha
    }
}
