package hawkinscolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalTheme
import app.theme.resolve
import app.theme.tokenColor
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/** The composition's theme, as the design system's screens read it. */
val LocalHawkinsTheme = LocalTheme

fun resolveColor(theme: Theme, token: Token.Color): Color = theme.resolve(token)

@Composable
fun Token.Color.toComposeColor(): Color = tokenColor(this)
