package app.obleno

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.design.text.StyledText
import app.theme.tokenColor
import app.typography.TextStyleToken
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Error dialog description text node.
 *
 * @param str the description text shown below the title.
 */
@Composable
internal fun DescriptionText(
    str: String,
) {
    // Body style and ForegroundSubtle color set the description apart from the title above it, while full
    // width keeps both aligned.
    StyledText(
        text = str,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyleToken.Body,
        textAlign = TextAlign.Center,
        color = Token.Color.ForegroundSubtle,
    )
}
