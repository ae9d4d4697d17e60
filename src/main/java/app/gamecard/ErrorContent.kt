/*
 * Fills its parent box with a flat placeholder color from resources when an image fails, instead
 * of showing the failure.
 */
package app.gamecard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource

import com.netflix.nfgsdk.R

/**
 * The Throwable is ignored, so every failure draws the same color.
 */
internal val ErrorContent: @Composable BoxScope.(Throwable) -> Unit = {
    Box(Modifier.matchParentSize().paint(ColorPainter(
        colorResource(R.color.lolomo_row_dark_placeholder)
    )))
}
