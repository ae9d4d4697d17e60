package text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.design.text.AnnotatedText
import app.design.text.MarkdownText
import app.theme.textStyleOf
import app.theme.TypographyStyle
import app.theme.tokenColor
import com.netflix.hawkins.consumer.tokens.Token

/** Text in a colour token and a TypographyStyle, its size overridden by [fontSize] where given. */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
) = BasicText(
    text,
    modifier,
    textStyleOf(style).merge(color = tokenColor(color), fontSize = fontSize, textAlign = textAlign ?: TextAlign.Unspecified),
    softWrap = softWrap,
    maxLines = maxLines,
)

/** [text] as markdown (bold, italic, links), in a colour token and a TypographyStyle. */
@Composable
fun RenderMarkdown(
    text: String,
    color: Token.Color = Token.Color.Foreground,
    style: TypographyStyle = TypographyStyle.BodyStandard,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) = AnnotatedText(MarkdownText(text), modifier, color, style = style, maxLines = maxLines)
