/*
 * Draws a small icon centered on a 24dp circular badge filled with the GrayT40 theme color.
 */
package app.obleno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icon.HawkinsIconImage
import icon.SuccessIconStyle
import app.theme.tokenColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

/**
 * 24dp circle filled with a theme color, with [icon] drawn small in its center.
 */
@Composable
internal fun IconBox(icon: HawkinsIcon) {
    // The background comes after size in the chain, so the circle fills the whole 24dp box, and
    // Center alignment puts the icon in its middle.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(tokenColor(Token.Color.GrayT40), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        HawkinsIconImage(icon, null, size = SuccessIconStyle.Small)
    }
}
