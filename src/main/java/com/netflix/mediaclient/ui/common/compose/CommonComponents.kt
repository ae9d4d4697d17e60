package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A loading shimmer: a light band sweeping across the element. */
@Composable
fun Modifier.shimmerBrush(): Modifier {
    val x by rememberInfiniteTransition(label = "shimmer")
        .animateFloat(-400f, 1400f, infiniteRepeatable(tween(1200, easing = LinearEasing)), label = "shimmer")
    val band = listOf(Color.White.copy(alpha = 0.05f), Color.White.copy(alpha = 0.2f), Color.White.copy(alpha = 0.05f))
    return background(Brush.linearGradient(band, start = Offset(x, 0f), end = Offset(x + 400f, 400f)))
}
