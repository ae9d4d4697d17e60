/*
 * Shows a centered, full-width sentence about blocking in the subtle foreground color with 10dp
 * vertical padding, then adds a spacer of 12. CalreVelComposables.blockingInfoLambda wraps it as
 * the list screen's banner slot.
 */
package app.calrevel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import spacing.addSpacer
import app.design.text.RenderColoredText
import typography.Typography

@Composable
internal fun BlockingInfoText() {
    val modifier = Modifier
    RenderColoredText(
        "Blocking a player will prevent them from sending you friend requests.",
        modifier.fillMaxWidth().padding(vertical = 10.dp),
        Token.Color.ForegroundSubtle,
        style = Typography.InfoStyle,
        textAlign = TextAlign.Center
    )
    // The bare Modifier is passed here, so the text's width and padding do not carry over to the
    // spacer.
    addSpacer(12, modifier)
}
