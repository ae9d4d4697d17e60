/*
 * Shows text whose markdown emphasis is turned into spans before the text is drawn in a theme
 * colour.
 */
package app.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token

/** Text with markdown emphasis (`**bold**`). */
data class StyledTextValue(val text: String)

/**
 * MarkdownText builds the spans, and AnnotatedText resolves a null colour to Foreground under
 * LocalTheme.
 */
@Composable
fun RenderStyledText(
    value: StyledTextValue,
    modifier: Modifier = Modifier,
    color: Token.Color? = null,
    style: TypographyStyle = TypographyStyle.BodyStandard,
) = AnnotatedText(MarkdownText(value.text), modifier, color, style = style)
