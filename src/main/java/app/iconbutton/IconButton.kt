/*
 * Draws a round Material 3 icon button whose size, circle background and icon tint come from the
 * chosen style and size. The side is 32 + 8 × size.ordinal dp, so ordinal 2 gives 48 dp. The alpha
 * modifier comes before the background, so when disabled both the circle and the icon draw at half
 * opacity. ColorTokenResolver turns the style's tokens into colours.
 */
package app.iconbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

/** An icon button's colours. */
enum class IconButtonStyle(val surface: Token.Color, val foreground: Token.Color) {
    Secondary(Token.Color.ButtonIconSurfaceSecondary, Token.Color.ButtonIconForegroundSecondary),
}

/** A round button that shows [icon]; [size] sets its height (32, 40, 48 dp). */
@Composable
fun IconButton(
    icon: HawkinsIcon,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: IconButtonStyle = IconButtonStyle.Secondary,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true,
) = androidx.compose.material3.IconButton(
    onClick, modifier.size((32 + 8 * size.ordinal).dp).alpha(if (enabled) 1f else 0.5f)
        .background(ColorTokenResolver.resolve(style.surface), CircleShape), enabled,
) {
    // A null contentDescription falls back to the icon's own description. The tint paints the
    // drawable in the style's foreground colour.
    Image(painterResource(icon.drawableRes), contentDescription ?: icon.contentDescription,
        colorFilter = ColorFilter.tint(ColorTokenResolver.resolve(style.foreground)))
}
