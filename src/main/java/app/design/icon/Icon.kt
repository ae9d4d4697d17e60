package app.design.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenResolver
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import success.SuccessIconStyle

/** A design-system icon in [size], tinted with [color]. */
@Composable
fun Icon(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: SuccessIconStyle = SuccessIconStyle.Standard,
    color: Token.Color = Token.Color.Foreground,
) = Image(
    painterResource(icon.drawableRes), contentDescription, modifier.size(size.dp.dp),
    colorFilter = ColorFilter.tint(ColorTokenResolver.resolve(color)),
)
