/*
 * Renders the portrait profile-gate discovery screen as a Scaffold with a collapsing toolbar over
 * the discovery page, plus an optional bottom menu. One top-app-bar scroll behavior drives both
 * the toolbar and the Scaffold's nested scrolling. The view state flow is collected with the
 * lifecycle and handed to DiscoveryProfileGateContent, which shows either an error notice or the
 * page. The profile flow and event handler are shared by the toolbar and the bottom menu, and a
 * local flag decides whether the menu is drawn.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.util.testTag as withTestTag

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import preview.ComposePreview
import previewdata.PreviewProfileData
import androidx.compose.material3.Scaffold

/**
 * Each tag is attached through withTestTag to one part of the screen (root, toolbar, content,
 * bottom menu, error notice, page), so tests can find that node.
 */
private val rootTestTag = decodeString("")
private val toolbarTestTag = decodeString("")
private val contentTestTag = decodeString("")
private val bottomMenuTestTag = decodeString("")
private val errorNoticeTestTag = decodeString("")
private val deppPageTestTag = decodeString("")

@Composable
fun DiscoveryProfileGatePortrait(
    viewStateFlow: StateFlow<DiscoveryViewState>,
    userProfileFlow: StateFlow<UserProfile?>,
    menuAboutGameLiveData: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, so viewState keeps its last value
    // while the screen is in the background.
    val viewState by viewStateFlow.collectAsStateWithLifecycle()
    val canScroll = remember { true }
    // remember without keys keeps the first composition's result: true when the first collected
    // state has no data or an empty element list. Later state changes do not recompute it.
    val isPageEmpty = remember { viewState.data?.getElements().isNullOrEmpty() }
    // The same scrollBehavior goes to the toolbar and to the Scaffold's nestedScroll modifier, so
    // scroll deltas from the content update the toolbar's state.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        state = rememberTopAppBarState(),
        canScroll = canScroll,
        canFadeRetractEdge = isPageEmpty,
    )
    var isBottomMenuVisible by remember { mutableStateOf(false) }
    Box(modifier = modifier.withTestTag(rootTestTag)) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ProfileGateToolbar(
                    userProfileFlow,
                    eventHandler,
                    scrollBehavior,
                    Modifier.withTestTag(toolbarTestTag),
                )
            },
            containerColor = Color.Transparent,
        ) { paddingValues ->
            DiscoveryProfileGateContent(
                viewState,
                paddingValues,
                eventHandler,
                Modifier.withTestTag(contentTestTag),
            )
            // The menu's dismiss callback clears this flag, which removes the menu on the next
            // recomposition.
            if (isBottomMenuVisible) {
                BottomMenu(
                    userProfileFlow,
                    eventHandler,
                    menuAboutGameLiveData,
                    { isBottomMenuVisible = false },
                    Modifier.withTestTag(bottomMenuTestTag),
                )
            }
        }
    }
}

@ComposePreview
@Composable
fun DiscoveryProfileGatePortraitPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The preview uses a default view state, a fake handler and a LiveData that emits a single
        // fake about-game value.
        val viewStateFlow = MutableStateFlow(DiscoveryViewState())
        val eventHandler = FakeDiscoveryMenuFragmentEventHandler
        val menuAboutGameLiveData = liveData<MenuAboutGame> {
            emit(fakeMenuABoutGame)
        }
        DiscoveryProfileGatePortrait(
            viewStateFlow,
            MutableStateFlow(UserProfileImpl(PreviewProfileData.create())),
            menuAboutGameLiveData,
            eventHandler,
            Modifier.background(Color.Black),
        )
    }
}

/**
 * Chooses what fills the Scaffold body from the view state. It turns the Scaffold's padding into
 * modifier padding on the page.
 */
@Composable
fun BoxScope.DiscoveryProfileGateContent(
    viewState: DiscoveryViewState,
    contentPadding: PaddingValues,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The error notice appears only when loading failed and no data exists. If earlier data is
    // present despite an error, the page is still shown with that data.
    if (viewState.pageLoadingState == LoadingState.ERROR && viewState.data == null) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Arrangement.Bottom in the parent Column pins the notice to the bottom of the
            // full-size area.
            ErrorNoticePortrait(modifier.withTestTag(errorNoticeTestTag))
        }
    } else {
        // The page is pulled 70dp up under the top bar and gets the same amount back as inner padding.
        val topPadding = (contentPadding.calculateTopPadding() - 70.dp).coerceAtLeast(0.dp)
        // Worked example: with 120dp of Scaffold top padding the page starts 50dp down and adds
        // 70dp of inner top padding. With 40dp the subtraction goes negative, so the padding is
        // clamped to 0dp. The bottom padding is passed through unchanged.
        DiscoveryDeppPage(
            viewState,
            handler,
            Modifier
                .padding(
                    start = 0.dp,
                    top = topPadding,
                    end = 0.dp,
                    bottom = contentPadding.calculateBottomPadding(),
                )
                .matchParentSize()
                .withTestTag(deppPageTestTag),
            PaddingValues(top = 70.dp),
        )
    }
}
