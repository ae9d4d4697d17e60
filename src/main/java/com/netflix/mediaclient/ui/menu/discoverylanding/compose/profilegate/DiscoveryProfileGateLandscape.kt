/*
 * Lays out the landscape discovery screen. It collects the view state with lifecycle awareness and
 * picks one of two layouts. If loading failed and no data exists, it shows the profile gate beside
 * an error notice. Otherwise it shows a two-pane row with the profile gate on the left and the
 * discovery page on the right. Both layouts share the same event handler, and the profile flow is
 * passed down to the gate uncollected. A preview renders the screen with fixed sample state.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.util.testTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import previewdata.fakeProfileData as sampleProfileData
import app.theme.LocalTheme
import hawkinscolors.resolveColor
import app.theme.tokenColor

// Test tags are stored encoded and decoded once when the file class loads.
private val rootTestTag = decodeString("")
private val profileGateTestTag = decodeString("")
private val errorNoticeTestTag = decodeString("")
private val deppPageTestTag = decodeString("")

@Composable
fun DiscoveryProfileGateLandscape(
    viewStateFlow: StateFlow<DiscoveryViewState>,
    userProfileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The `by` delegate makes each read of viewState track the collected state, so every new
    // emission recomposes this function. Collection pauses while the lifecycle is below STARTED.
    val viewState by viewStateFlow.collectAsStateWithLifecycle()
    // Both conditions must hold for the error layout. An ERROR state that still carries non-null
    // data, or any non-error state with null data, falls through to the two-pane layout.
    if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
        // Nothing loaded: show the profile gate next to an error notice.
        EmptyDeppContentScaffold(
            modifier,
            {
                // The gate gets the flow itself rather than a collected profile, so profile
                // changes are observed inside the gate and not here.
                ProfileGateExpanded(
                    userProfileFlow,
                    eventHandler,
                    Modifier.padding(horizontal = 16.dp).testTag(profileGateTestTag)
                )
            },
            {
                ErrorNoticeLandscape(modifier.testTag(errorNoticeTestTag))
            }
        )
    } else {
        // The two child columns each take weight(1f), which splits the row width evenly. A
        // 900dp-wide row, for example, gives each pane 450dp.
        Row(
            modifier = modifier.fillMaxSize().testTag(rootTestTag),
            horizontalArrangement = Arrangement.Start
        ) {
            // fillMaxSize with Center vertically centres the gate within its half.
            Column(
                modifier = Modifier.fillMaxSize().weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                ProfileGateExpanded(
                    userProfileFlow,
                    eventHandler,
                    Modifier.padding(horizontal = 16.dp).testTag(profileGateTestTag)
                )
            }
            // Only the height is filled here, because the width of this pane comes from its
            // weight.
            Column(modifier = Modifier.fillMaxHeight().weight(1f)) {
                // The two gradient stops come from the same token. One goes through tokenColor and
                // the other is resolved against the theme read from LocalTheme.
                DiscoveryDeppPage(
                    viewState,
                    eventHandler,
                    Modifier.fillMaxSize().testTag(deppPageTestTag),
                    gradientColors = listOf(
                        tokenColor(Token.Color.DeppPageBackground),
                        resolveColor(LocalTheme.current, Token.Color.DeppPageBackground)
                    )
                )
            }
        }
    }
}

@Preview(device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420", name = "Phone - Landscape")
@Composable
fun DiscoveryProfileGateLandscapePreview() {
    // The black backdrop shows through the screen's transparent background modifier.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Every input is a fixed MutableStateFlow or fake handler, so the preview never receives
        // updates.
        DiscoveryProfileGateLandscape(
            MutableStateFlow(DiscoveryViewState()),
            MutableStateFlow(UserProfileImpl(sampleProfileData())),
            FakeDiscoveryMenuFragmentEventHandler,
            Modifier.background(Color.Transparent)
        )
    }
}
