package app.games.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

/**
 * Error content for image loading: paints the image's place in the dark row placeholder colour.
 */
internal val UrlImageErrorPlaceholder: @Composable BoxScope.(Throwable) -> Unit =
  {
    Box(Modifier.matchParentSize().paint(ColorPainter(colorResource(id = R.color.lolomo_row_dark_placeholder))))
  }
