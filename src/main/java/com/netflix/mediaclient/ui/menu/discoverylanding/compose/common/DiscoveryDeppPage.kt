/*
 * Renders the discovery page through the server-driven renderer and turns the renderer's UI events
 * back into the menu's own events. DiscoveryDeppPage hands the page data to a remembered
 * PinotElementRouter along with a DeppRenderContext, which maps scroll-to-end, click and
 * impression events to Event subclasses for the handler. EmptyDeppContentScaffold is a separate
 * layout for pages with nothing to show.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import compose.helpers.ElementRendererLookup
import compose.helpers.PinotElementRouter
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState

/**
 * The discovery page (the server's sections, drawn by the server-driven page renderer that the router finds for
 * the page) on a vertical gradient of [gradientColors]; a spinner while it loads.
 */
@Composable
fun DiscoveryDeppPage(
    viewState: DiscoveryViewState,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    gradientColors: List<Color> = listOf(Color.Transparent, Color.Transparent),
) {
    val context = LocalContext.current
    // Remembered so the router is built once and kept across recompositions.
    val router = remember { PinotElementRouter(ElementRendererLookup()) }
    // Rebuilt when the handler or context changes, so events always reach the current handler.
    val renderContext = remember(eventHandler, context) { DeppRenderContext(eventHandler, context) }
    Box(modifier.background(Brush.verticalGradient(gradientColors)).padding(contentPadding)) {
        // The data is passed even while still null; the spinner below covers that first load.
        router.renderElement(renderContext, viewState.data, currentComposer, 0)
        // The spinner shows only for a first load: LOADING with data already present keeps the
        // page without an overlay, and being the later child it draws above the content.
        if (viewState.pageLoadingState == LoadingState.LOADING && viewState.data == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** The page's RenderContext: its elements' events go to [eventHandler] as the menu's events. */
private class DeppRenderContext(private val eventHandler: DiscoveryMenuFragmentEventHandler, private val context: Context) : RenderContext {
    override val isLocked = false
    override val suppressTrailingItem = false

    /**
     * Each event is translated by its type and target, then handed to eventHandler.
     */
    override suspend fun emitUiEvent(event: UiEvent) {
        val target = event.target
        eventHandler.handleEvent(when (event.type) {
            // Reaching the end of the whole page asks for more sections; any other target is cast
            // to a section, which throws if it isn't one.
            UiEvent.Type.ScrollToEnd -> if (target is ServerElementPageData.PageData) DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(target)
                else DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(target as ServerElementSectionData)
            // Clicks and impressions expect an entity as their target.
            UiEvent.Type.Click -> DiscoveryMenuFragmentEventHandler.Event.EntityClicked(target as ServerElementEntityData, context)
            UiEvent.Type.Impression -> DiscoveryMenuFragmentEventHandler.Event.EntityImpression(target as ServerElementEntityData)
        })
    }
}

/** A page that has nothing to show: [content] beside the [notice] that tells why. */
@Composable
fun EmptyDeppContentScaffold(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    notice: @Composable () -> Unit,
) {
    // Two equal-width halves, each centring its own content, across the full size.
    Row(modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { content() }
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { notice() }
    }
}
