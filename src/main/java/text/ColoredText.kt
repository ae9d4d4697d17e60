package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token

/** Text in a colour token and a TypographyStyle. */
@Composable
fun ColoredText(text: String, color: Token.Color, typography: TypographyStyle, modifier: Modifier = Modifier, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE) =
    RenderColoredText(text, modifier, color, style = typography, textAlign = textAlign, maxLines = maxLines)
