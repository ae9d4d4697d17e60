/*
 * Builds a collapsing profile-gate toolbar on a Material 3 large top app bar, plus a preview that
 * shows it. The scroll behavior's collapsed fraction decides which content shows. The title slot
 * shows the full expanded profile content until the bar is more than 80% collapsed. After that,
 * the actions slot fades in a compact confirm-and-play control. The expanded content measures
 * itself and writes its height back into the bar's expanded height, so the bar's size follows its
 * content.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import androidx.compose.material3.rememberTopAppBarState
import com.netflix.mediaclient.util.testTag as withTestTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import previewdata.fakeProfileData

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileGateToolbar(
    profiles: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    behavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
) {
    // derivedStateOf makes readers recompose only when the threshold is crossed, not on every
    // scroll frame. A fraction of 0.85 counts as collapsed, while exactly 0.8 does not.
    val isCollapsed by remember { derivedStateOf { behavior.state.collapsedFraction > 0.8 } }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // This is only an estimate until the first measurement arrives. On an 800dp-tall screen it
    // starts at 480dp. It is remembered without keys, so configuration changes do not reset it.
    var expandedHeight by remember { mutableStateOf((configuration.screenHeightDp * 0.6).dp) }
    val toolbarModifier = modifier.background(Color.Transparent)
    // The bar is transparent while expanded. Once scrolled, it takes the tonally elevated dark
    // color at the small bar's scroll elevation.
    val colors = TopAppBarDefaults.largeTopAppBarColors(
        containerColor = Color.Transparent,
        scrolledContainerColor = MaterialTheme.colorScheme.applyTonalElevation(
            Color(0xDD000000),
            TopAppBarSmallTokens.OnScrollContainerElevation,
        ),
        actionIconContentColor = Color.Transparent,
    )
    // The title and the actions use opposite isCollapsed conditions, so only one of them is shown
    // at rest. The two may overlap only briefly during the 150ms fade-out.
    LargeTopAppBar(
        title = {
            AnimatedVisibility(
                visible = !isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 }),
            ) {
                ProfileGateExpanded(
                    profiles,
                    handler,
                    Modifier
                        .fillMaxWidth()
                        // The expanded bar is as tall as the measured content plus the collapsed bar.
                        .onGloballyPositioned { coordinates ->
                            val contentHeight = with(density) { coordinates.size.height.toDp() }
                            // onGloballyPositioned comes before padding in the chain, so the
                            // measured size already includes the 32dp top and bottom padding.
                            // Content measuring 300dp gives ContainerHeight plus 300dp. Writing
                            // this state during layout triggers another pass, and the passes stop
                            // once the height stops changing.
                            expandedHeight = TopAppBarSmallTokens.ContainerHeight + contentHeight
                        }
                        .padding(horizontal = 16.dp, vertical = 32.dp)
                        .withTestTag(decodeString("")),
                )
            }
        },
        modifier = toolbarModifier,
        navigationIcon = {},
        actions = {
            AnimatedVisibility(
                visible = isCollapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 }),
            ) {
                // The box fills the actions slot, which gives the collapsed control the whole area
                // to lay itself out in.
                Box(modifier = Modifier.fillMaxSize()) {
                    ConfirmProfileAndPlay(profiles, handler, Modifier.withTestTag(decodeString("")))
                }
            }
        },
        colors = colors,
        scrollBehavior = behavior,
        expandedHeight = expandedHeight,
    )
}

/**
 * Renders the toolbar on its own in design tools, using fake profile data and the fake event
 * handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun ProfileGateToolbarPreview() {
    val state = rememberTopAppBarState()
    val initiallyExpanded = remember { true }
    // Exit-until-collapsed lets the bar shrink to its small height on scroll, and it stays there
    // until the content scrolls back to the top.
    val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = state,
        initiallyExpanded = initiallyExpanded,
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // The profile flow wraps a single fixed profile, so the preview never sees a null or
        // changing profile.
        ProfileGateToolbar(
            profiles = MutableStateFlow(UserProfileImpl(fakeProfileData())),
            handler = FakeDiscoveryMenuFragmentEventHandler,
            behavior = behavior,
            modifier = Modifier.background(Color.Black),
        )
    }
}
