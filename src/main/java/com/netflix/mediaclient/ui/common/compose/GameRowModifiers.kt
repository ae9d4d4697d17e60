/*
 * Two row modifiers driven by a LazyListState. The fade reads the scroll flags at draw time, so it
 * redraws as the list scrolls. The impression modifier watches whether the item with a given key
 * is visible and restarts an effect each time that changes.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import app.games.cards.VisibilityEffect

/** Fades a row's content out over [width] pixels at an edge that more items lie beyond. */
fun Modifier.horizontalFadingEdge(width: Float, listState: LazyListState): Modifier =
    graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen).drawWithContent {
        drawContent()
        if (listState.canScrollBackward) {
            // DstIn keeps content only where the gradient is opaque, so the start strip runs from
            // hidden at x 0 to fully shown at x width; the offscreen layer keeps this from erasing
            // what lies behind.
            drawRect(Brush.horizontalGradient(listOf(Color.Transparent, Color.Black), 0f, width), blendMode = BlendMode.DstIn)
        }
        if (listState.canScrollForward) {
            // This mirrors the start edge: with a size.width of 1000 and a width of 80, content
            // fades from x 920 to transparent at x 1000.
            drawRect(Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), size.width - width, size.width), blendMode = BlendMode.DstIn)
        }
    }

/** Calls [onImpression] with [key] when the list's item of that key comes into view. */
fun Modifier.impression(key: Any, listState: LazyListState, onImpression: (Any) -> Unit): Modifier = composed {
    // derivedStateOf notifies readers only when the visibility result flips, not on every layout
    // pass.
    val visible = remember(key, listState) {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.any { it.key == key } }
    }
    // Keying on visible.value relaunches the effect on each entry into or exit from view.
    LaunchedEffect(key, visible.value) {
        VisibilityEffect({ onImpression(key) }, visible).invoke(this)
    }
    this
}
