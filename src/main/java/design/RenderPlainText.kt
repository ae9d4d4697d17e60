package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.design.text.HawkinsText
import app.theme.TypographyStyle

/** Plain text in a colour and a TypographyStyle. */
@Composable
fun RenderPlainText(
    text: String,
    color: Color,
    textStyle: TypographyStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) = HawkinsText(text, color, modifier, textStyle, textAlign)
