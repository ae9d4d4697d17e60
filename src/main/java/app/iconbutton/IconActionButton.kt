/*
 * Draws a filled round button holding one icon: the button's edge length and icon size follow
 * ButtonSize, and its colours come from theme tokens resolved by ColorTokenResolver, picked only
 * by whether the type is Primary.
 */
package app.iconbutton

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

/** A round button that shows only [icon]; [contentDescription] names it. Primary takes the primary colours, any other type the secondary ones. */
@Composable
internal fun IconActionButton(
    icon: HawkinsIcon,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Standard,
    type: ButtonType = ButtonType.Primary,
    enabled: Boolean = true,
) {
    // Only Primary is singled out, so Secondary, Tertiary, Brand and Supplemental all share the
    // secondary tokens here.
    val primary = type == ButtonType.Primary
    // Only the enabled container and content colours are set; disabled colours stay at the
    // IconButtonDefaults values.
    FilledIconButton(
        onClick = onClick,
        modifier = modifier.size(when (size) { ButtonSize.Small -> 32.dp; ButtonSize.Standard -> 40.dp; ButtonSize.Large -> 48.dp }),
        enabled = enabled,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = ColorTokenResolver.resolve(if (primary) Token.Color.ButtonSurfacePrimary else Token.Color.ButtonIconSurfaceSecondary),
            contentColor = ColorTokenResolver.resolve(if (primary) Token.Color.ButtonForegroundPrimary else Token.Color.ButtonForegroundSecondary),
        ),
    ) {
        // Small gets a 16 dp icon, half its 32 dp button; Standard and Large both get 24 dp,
        // filling 40 dp or 48 dp.
        Icon(painterResource(icon.drawableRes), contentDescription, Modifier.size(if (size == ButtonSize.Small) 16.dp else 24.dp))
    }
}
