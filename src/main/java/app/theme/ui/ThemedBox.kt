/*
 * Draws a one-dp line centered inside a box that takes the caller's modifier. The line spans the
 * full width when the orientation is horizontal and the full height when it is vertical. Emphasis
 * picks either the high or the low divider border color token, and that token is resolved against
 * the given theme, which defaults to the composition-local theme.
 */
package app.theme.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

import app.theme.ColorTokenResolver
import app.theme.LocalTheme

/**
 * Themed box that draws a one-dp divider in the given orientation, colored by its emphasis.
 */
@Composable
fun ThemedBox(
    modifier: Modifier = Modifier,
    dividerOrientation: DividerOrientation = DividerOrientation.Horizontal,
    dividerEmphasis: BorderEmphasis = BorderEmphasis.High,
    theme: Theme = LocalTheme.current
) {
    val color = when (dividerEmphasis) {
        BorderEmphasis.High -> Token.Color.DividerBorderHigh
        BorderEmphasis.Low -> Token.Color.DividerBorderLow
    }
    Box(modifier = modifier) {
        // Centering keeps the line in the middle of the outer box whenever that box is larger than
        // one dp across.
        val aligned = Modifier.align(Alignment.Center)
        val sized = when (dividerOrientation) {
            DividerOrientation.Horizontal -> aligned.fillMaxWidth().height(1.dp)
            DividerOrientation.Vertical -> aligned.fillMaxHeight().width(1.dp)
        }
        Box(sized.background(ColorTokenResolver.resolve(theme, color)))
    }
}
