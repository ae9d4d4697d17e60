/*
 * Builds the TextStyles that the Markdown renderer uses as TypographyTokens, reading typography
 * from the current theme and picking a link color from the login mode. The six text styles are
 * passed by position, so their order must match the TextStyles constructor. The code slot is left
 * null, and the last slot carries the link span style.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import link.LoginMode
import app.theme.LocalTheme
import app.theme.textStyleOf
import app.theme.resolve
import app.theme.TypographyStyle

@Composable
fun textStyles(
    theme: Theme = LocalTheme.current,
    mode: LoginMode = LoginMode.Primary,
): TextStyles {
    val subtitleStyle = textStyleOf(TypographyStyle.HeaderLarge)
    val titleStyle = textStyleOf(TypographyStyle.HeaderStandard)
    val bodyStyle = textStyleOf(TypographyStyle.SubheaderLarge)
    val labelStyle = textStyleOf(TypographyStyle.SubheaderStandardHeavy)
    val captionStyle = textStyleOf(TypographyStyle.SubheaderStandard)
    val overlineStyle = textStyleOf(TypographyStyle.BodyStandardHeavy)

    // Primary uses the primary link foreground, and every other mode falls back to the secondary
    // one.
    val linkForeground = when (mode) {
        LoginMode.Primary -> Token.Color.TextLinkForegroundPrimary
        else -> Token.Color.TextLinkForegroundSecondary
    }

    val linkStyle = SpanStyle(
        color = theme.resolve(linkForeground),
        textDecoration = TextDecoration.Underline
    )

    return TextStyles(
        subtitleStyle,
        titleStyle,
        bodyStyle,
        labelStyle,
        captionStyle,
        overlineStyle,
        code = null,
        spanStyle = linkStyle
    )
}
