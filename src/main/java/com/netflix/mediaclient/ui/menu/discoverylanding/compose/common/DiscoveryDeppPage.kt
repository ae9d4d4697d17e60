package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState

/**
 * The discovery page (the server's sections) on a vertical gradient of [gradientColors]; a spinner while it loads.
 * The sections' rows need the server-driven page renderer, which isn't built yet: the page shows no rows.
 */
@Composable
fun DiscoveryDeppPage(
    viewState: DiscoveryViewState,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    gradientColors: List<Color> = listOf(Color.Transparent, Color.Transparent),
) {
    Box(modifier.background(Brush.verticalGradient(gradientColors)).padding(contentPadding)) {
        if (viewState.pageLoadingState == LoadingState.LOADING && viewState.data == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** A page that has nothing to show: [content] beside the [notice] that tells why. */
@Composable
fun EmptyDeppContentScaffold(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    notice: @Composable () -> Unit,
) {
    Row(modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { content() }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { notice() }
    }
}
