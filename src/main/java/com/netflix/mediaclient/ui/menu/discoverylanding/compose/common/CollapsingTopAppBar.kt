package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TopAppBarDefaults as MaterialTopAppBarDefaults

/**
 * The discovery screens' collapsing top app bar settings, on material3's: its exit-until-collapsed
 * behaviour can start collapsed (once the bar has measured how far it can collapse). material3's bar
 * has no fading retract edge: [exitUntilCollapsedScrollBehavior]'s canFadeRetractEdge changes nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarDefaults {
    @Composable
    fun exitUntilCollapsedScrollBehavior(
        state: TopAppBarState = rememberTopAppBarState(),
        canScroll: Boolean = true,
        canFadeRetractEdge: Boolean = false,
        initiallyExpanded: Boolean = true,
        initiallyCollapsed: Boolean = !initiallyExpanded,
    ): TopAppBarScrollBehavior {
        if (initiallyCollapsed) {
            val limit = state.heightOffsetLimit
            LaunchedEffect(limit) { if (limit > -Float.MAX_VALUE) state.heightOffset = limit }
        }
        return MaterialTopAppBarDefaults.exitUntilCollapsedScrollBehavior(state, { canScroll })
    }

    @Composable
    fun largeTopAppBarColors(containerColor: Color, scrolledContainerColor: Color, actionIconContentColor: Color): TopAppBarColors =
        MaterialTopAppBarDefaults.largeTopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            actionIconContentColor = actionIconContentColor,
        )
}

/** material3's small top app bar sizes (its token object is internal). */
object TopAppBarSmallTokens {
    val ContainerHeight: Dp = 64.dp
    val OnScrollContainerElevation: Dp = 3.dp
}

/** The surface colour at [elevation] when [backgroundColor] is the surface, else [backgroundColor] (material3's rule). */
fun ColorScheme.applyTonalElevation(backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == surface) surfaceColorAtElevation(elevation) else backgroundColor
