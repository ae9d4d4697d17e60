/*
 * Canvas markers that fill the modifier's bounds: a solid circle, or a ring whose stroke stays
 * inside them.
 */
@file:JvmName("StatusDotKt")

package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A filled status dot. */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier) = Canvas(modifier) { drawCircle(color) }

/** A status ring of [strokeWidth], inside the bounds. */
@Composable
fun Ring(color: Color, strokeWidth: Dp, modifier: Modifier = Modifier) = Canvas(modifier) {
    val stroke = strokeWidth.toPx()
    // A stroke is centred on its radius, so the radius loses half the stroke: a 24px box with a
    // 4px stroke gives radius 10, with the outer edge at 12.
    drawCircle(color, radius = (size.minDimension - stroke) / 2, style = Stroke(stroke))
}
