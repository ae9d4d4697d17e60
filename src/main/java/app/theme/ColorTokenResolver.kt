package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/** The theme the tokens of a composition resolve against; nothing provided means Dark. */
val LocalTheme = staticCompositionLocalOf { Theme.Dark }

/** Token.Color to a Compose Color under a Theme. */
object ColorTokenResolver {
    fun resolve(theme: Theme, token: Token.Color): Color =
        token.values.getValue(theme).let { Color(it.red, it.green, it.blue, it.alpha) }

    @Composable
    fun resolve(token: Token.Color): Color = resolve(LocalTheme.current, token)

    /** For compiler-output callers: the packed colour under the composer's LocalTheme. */
    @OptIn(InternalComposeApi::class)
    fun resolve(token: Token.Color, composer: Composer): Long = resolve(composer.consume(LocalTheme), token).value.toLong()
}

fun Theme.resolve(token: Token.Color): Color = ColorTokenResolver.resolve(this, token)

@Composable
fun tokenColor(token: Token.Color): Color = ColorTokenResolver.resolve(token)

private val netflixSans = FontFamily(Font(R.font.netflix_sans))

/** The Compose TextStyle of a TypographyStyle token. */
fun textStyleOf(style: TypographyStyle): TextStyle = TextStyle(
    fontFamily = when (style.fontFamily) { TypographyStyle.FontFamily.NETFLIX_SANS -> netflixSans },
    fontWeight = FontWeight(style.fontWeight),
    fontSize = style.fontSize.sp,
    lineHeight = style.lineHeight.sp,
)
