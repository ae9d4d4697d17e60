/*
 * Draws tiles of matching size: a bordered shimmer box and a clickable image. Both use tileWidth,
 * a 0.75 aspect ratio and a 6dp rounded clip.
 */
package app.gamecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

import app.theme.tokenColor

@Composable
fun drawShimmer(
    modifier: Modifier = Modifier
) {
    // aspectRatio is width over height, so a 120dp-wide tile is 160dp tall.
    val modifier2 = modifier
        .width(tileWidth())
        .aspectRatio(0.75f)
    // Clip precedes the shimmer so the fill stays inside the corners; the border traces the same
    // 6dp shape.
    Box(
        modifier = modifier2
            .clip(RoundedCornerShape(6.dp))
            .border(
                1.dp,
                tokenColor(Token.Color.PlaceholderBorder),
                RoundedCornerShape(6.dp)
            )
            .shimmerBrush()
    )
}

/**
 * Fixed 3:4 image tile with rounded corners and a click callback.
 */
@Composable
fun drawImageTile(
    label: String,
    iconUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clipping before clickable keeps the ripple inside the corners.
    val modifier2 = modifier
        .width(tileWidth())
        .aspectRatio(0.75f)
        .clip(RoundedCornerShape(6.dp))
    // Crop scales the image to cover the tile and trims overflow, so images of other ratios still
    // fill it.
    AsyncImage(
        iconUrl,
        label,
        modifier2.clickable { onClick() },
        contentScale = ContentScale.Crop
    )
}
