package icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.tokenColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token

/** A HawkinsIcon in a size style, tinted by a colour token. */
@Composable
fun DesignIcon(icon: HawkinsIcon, contentDescription: String?, style: SuccessIconStyle, color: Token.Color, modifier: Modifier = Modifier) =
    HawkinsIconImage(icon, contentDescription, modifier, style, tokenColor(color))
