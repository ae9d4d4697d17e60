/*
 * Supplies a Compose ripple theme whose color comes from a design token resolved for a given
 * theme; ThemedSurface installs it through LocalRippleTheme. The companion also holds a shared
 * character table that decode reads.
 */
@file:Suppress("DEPRECATION_ERROR")
package themed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

import app.theme.ColorTokenResolver

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

public class RippleDefaults(
    token: Token.Color,
    theme: Theme,
) : RippleTheme {
    /**
     * The color is resolved once at construction, so it does not follow later theme changes unless
     * a new instance is created.
     */
    private val color = ColorTokenResolver.resolve(theme, token)

    @Composable
    override fun defaultColor() = color.copy(alpha = 1f)

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // Dragged and hovered states use fixed opacities that do not depend on the token.
        return RippleAlpha(
            draggedAlpha = 0.16f,
            focusedAlpha = color.alpha,
            hoveredAlpha = 0.08f,
            pressedAlpha = color.alpha,
        )
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /** XORs each character of [s] with a lazily generated key table. */
        @JvmStatic
        fun decode(s: String): String {
            var table = keyTable
            // The table is built on the first call and cached in keyTable; each entry depends on
            // the one before it, so it has to be filled in index order.
            if (table == null) {
                table = CharArray(32767)
                keyTable = table
                var value = 3
                for (i in 0 until 32767) {
                    value = (value + (value xor i) + 100) % 63
                    table[i] = value.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
