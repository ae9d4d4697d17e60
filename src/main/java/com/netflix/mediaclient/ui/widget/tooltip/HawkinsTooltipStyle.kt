package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.tokens.Theme
import android.view.View

/** How a tooltip shown over a view looks and where it sits. */
object HawkinsTooltip {
    data class Style(
        val theme: Theme,
        val maxWidth: Dp,
        val padding: Dp,
        val margin: Dp,
        val position: Position,
        val edgeMargin: Dp,
        val cornerRadius: Dp,
    )

    enum class Position { Top, Bottom }
}

/** A tooltip's text in the tooltip bubble, its notch at the bottom (the handle screen's tip shows above its anchor). */
@Composable
fun tooltipHawkinsText(text: String) {
    HawkinsTooltip(text, HawkinsTooltipNotchPlacement.BottomCenter, null, false, null, currentComposer, 0, 0x1c)
}

/** Shows [content] as a tooltip beside [anchor] (above it for [HawkinsTooltip.Position.Top]). */
fun ComposeViewOverlayManager.showTooltip(
    anchor: View,
    style: HawkinsTooltip.Style,
    content: @Composable () -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
) {
    show(anchor, style.position == HawkinsTooltip.Position.Top, content)
    onVisibilityChanged(true)
}
