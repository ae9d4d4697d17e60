package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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

/** A tooltip's text: dark on a light tip. */
@Composable
fun tooltipHawkinsText(text: String) {
    BasicText(text, Modifier.background(Color.White).padding(8.dp))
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
