package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import hawkinsloading.LoadingSpinner
import icon.DesignIcon
import icon.SuccessIconStyle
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

/** Whether the box is tall enough to stack its content (portrait) rather than lay it side by side. */
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean = maxHeight >= 480.dp

/** A spinner centred in the whole space. */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) =
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingSpinner(strokeWidth = 3.dp) }

/** The close button that takes the player back to the game: it sends [BaseUiEvent.BackToGame]. */
@Composable
fun BackToGameButton(handleEvent: UiEventHandler, modifier: Modifier = Modifier) =
    DesignIcon(
        HawkinsIcon.Close,
        stringResource(R.string.menu2_back_to_game),
        SuccessIconStyle.Standard,
        Token.Color.Foreground,
        modifier.clickable { handleEvent.onUiEvent(BaseUiEvent.BackToGame) }.padding(8.dp),
    )
