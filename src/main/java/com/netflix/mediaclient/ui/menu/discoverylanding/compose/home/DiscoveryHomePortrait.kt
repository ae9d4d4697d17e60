/*
 * Renders the portrait discovery home screen as a Compose Scaffold, with DiscoveryToolbarPortrait
 * as the top bar and a body that shows an offline notice, an error notice or the
 * DiscoveryDeppPage. DiscoveryHomePortrait collects the internet and view-state flows, then builds
 * one exit-until-collapsed scroll behavior. The Scaffold's nested scroll and the toolbar share
 * that behavior. It also keeps a local showMenu flag: the toolbar sets it and the BottomMenu
 * clears it. DiscoveryHomeContentWithChecks picks the body from the offline flag and the view
 * state. Two previews feed fixed flows and LiveData into the same entry point, one offline and one
 * online.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.common.compose.OfflineHintNarrow as OfflineNoticePortrait
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import previewdata.fakeProfileData as previewProfileData

import app.theme.LocalTheme
import hawkinscolors.resolveColor as themeColor
import app.theme.tokenColor

/**
 * Computed once when the file loads. FAKE_GAME_TITLE only names the game in the previews; each
 * other value is passed to testTag on one region of the screen.
 */
private val HOME_SCREEN_TEST_TAG = decodeString("")
private val OFFLINE_NOTICE_TEST_TAG = decodeString("")
private val FAKE_GAME_TITLE = decodeString("")
private val DEPP_PAGE_TEST_TAG = decodeString("")
private val ERROR_NOTICE_TEST_TAG = decodeString("")
private val TOOLBAR_TEST_TAG = decodeString("")
private val CONTENT_TEST_TAG = decodeString("")
private val BOTTOM_MENU_TEST_TAG = decodeString("")

/**
 * Only internetState and viewState are collected here; the other flows and LiveData go to the
 * toolbar, content or menu, which observe them themselves. The default backgroundColors reads
 * LocalTheme.current, so it is resolved from the theme in force at composition. The list reaches
 * DiscoveryDeppPage unchanged.
 */
@Composable
fun DiscoveryHomePortrait(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    toolbarText: StateFlow<String?>,
    playGameButtonTextRes: Int,
    playTextRes: Int,
    achievementsEnabled: Boolean,
    achievementCount: LiveData<AchievementCount>,
    userProfile: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    menuAboutGame: LiveData<MenuAboutGame>,
    modifier: Modifier = Modifier,
    backgroundColors: List<Color> = listOf(
        tokenColor(Token.Color.Background),
        themeColor(LocalTheme.current, Token.Color.Background),
    ),
) {
    // Only InternetState.OFFLINE counts as offline; every other value lets the view state decide
    // the body. Collection follows the lifecycle, so updates stop while the screen is below the
    // started state.
    val isOffline = internetState.collectAsStateWithLifecycle().value == InternetState.OFFLINE
    val viewStateValue by viewState.collectAsStateWithLifecycle()
    // Remembered, so the toolbar's collapse offset survives recomposition.
    val topAppBarState = rememberTopAppBarState()
    // The app bar starts collapsed when the page has nothing to show
    val startCollapsed = remember { viewStateValue.data?.getElements().isNullOrEmpty() }
    // startCollapsed is remembered without keys, so it is fixed at first composition. If the first
    // view state has null data, isNullOrEmpty is true and the bar starts collapsed. It stays that
    // way even after elements arrive later, until the user scrolls.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        topAppBarState,
        initiallyCollapsed = startCollapsed,
    )
    // Plain remember, so an open menu is closed again after the composition is recreated, for
    // example on a configuration change.
    var showMenu by remember { mutableStateOf(false) }

    Box(modifier = modifier.testTag(HOME_SCREEN_TEST_TAG)) {
        // The transparent modifier background and containerColor let the caller's modifier
        // background and the Box behind show through. nestedScroll passes the page's scroll deltas
        // to scrollBehavior, so scrolling the content collapses or expands the toolbar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 0.dp)
                .background(Color.Transparent)
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                DiscoveryToolbarPortrait(
                    userProfile,
                    currentGame,
                    toolbarText,
                    playGameButtonTextRes,
                    playTextRes,
                    scrollBehavior,
                    achievementsEnabled,
                    achievementCount,
                    { showMenu = true },
                    handler,
                    Modifier.testTag(TOOLBAR_TEST_TAG),
                )
            },
            containerColor = Color.Transparent,
            content = { innerPadding ->
                DiscoveryHomeContentWithChecks(
                    isOffline,
                    viewStateValue,
                    innerPadding,
                    handler,
                    backgroundColors,
                    Modifier.testTag(CONTENT_TEST_TAG),
                )
                if (showMenu) {
                    // Composed after the page inside the same content lambda, so the menu draws on
                    // top of it. The dismiss callback resets showMenu, which removes the menu on
                    // the next recomposition.
                    BottomMenu(
                        userProfile,
                        handler,
                        menuAboutGame,
                        { showMenu = false },
                        Modifier.testTag(BOTTOM_MENU_TEST_TAG),
                    )
                }
            },
        )
    }
}

/**
 * InternetState.OFFLINE sends DiscoveryHomeContentWithChecks down its first branch, so only the
 * offline notice shows under the toolbar, whatever the view state holds.
 */
@Preview
@Composable
fun DiscoveryHomePortraitOfflinePreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        val internetState = MutableStateFlow(InternetState.OFFLINE)
        val state = MutableStateFlow(DiscoveryViewState())
        val toolbarText = MutableStateFlow<String?>(null)
        // The block is remembered so the same lambda is reused across recompositions. When the
        // LiveData becomes active, it emits fakeMenuABoutGame once.
        val menuAboutGameBlock = remember<suspend LiveDataScope<MenuAboutGame>.() -> Unit> {
            { emit(fakeMenuABoutGame) }
        }
        val menuAboutGame = liveData(block = menuAboutGameBlock)
        val handler = FakeDiscoveryMenuFragmentEventHandler
        val userProfile = MutableStateFlow(UserProfileImpl(previewProfileData()))
        val currentGame = MutableStateFlow(CurrentGame(FAKE_GAME_TITLE))
        val playGameButtonTextRes = R.string.g2g_discovery_play_game_button
        val playTextRes = R.string.g2g_discovery_play
        val modifier = Modifier.background(Color.Black)
        // Emits one fixed AchievementCount when observed, so the achievements part of the toolbar
        // has a value to draw.
        val achievementCountBlock = remember<suspend LiveDataScope<AchievementCount>.() -> Unit> {
            { emit(AchievementCount(2, 10)) }
        }
        DiscoveryHomePortrait(
            internetState,
            state,
            currentGame,
            toolbarText,
            playGameButtonTextRes,
            playTextRes,
            true,
            liveData(block = achievementCountBlock),
            userProfile,
            handler,
            menuAboutGame,
            modifier,
        )
    }
}

/**
 * Same inputs as the offline preview except ONLINE. The body is then chosen from the default
 * DiscoveryViewState instead of being forced to the offline notice.
 */
@Preview
@Composable
fun DiscoveryHomePortraitPreview() {
    Box(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        val internetState = MutableStateFlow(InternetState.ONLINE)
        val state = MutableStateFlow(DiscoveryViewState())
        val toolbarText = MutableStateFlow<String?>(null)
        val handler = FakeDiscoveryMenuFragmentEventHandler
        val menuAboutGameBlock = remember<suspend LiveDataScope<MenuAboutGame>.() -> Unit> {
            { emit(fakeMenuABoutGame) }
        }
        val menuAboutGame = liveData(block = menuAboutGameBlock)
        val userProfile = MutableStateFlow(UserProfileImpl(previewProfileData()))
        val currentGame = MutableStateFlow(CurrentGame(FAKE_GAME_TITLE))
        val playGameButtonTextRes = R.string.g2g_discovery_play_game_button
        val playTextRes = R.string.g2g_discovery_play
        val modifier = Modifier.background(Color.Black)
        val achievementCountBlock = remember<suspend LiveDataScope<AchievementCount>.() -> Unit> {
            { emit(AchievementCount(2, 10)) }
        }
        DiscoveryHomePortrait(
            internetState,
            state,
            currentGame,
            toolbarText,
            playGameButtonTextRes,
            playTextRes,
            true,
            liveData(block = achievementCountBlock),
            userProfile,
            handler,
            menuAboutGame,
            modifier,
        )
    }
}

/**
 * Checks run in a fixed order: offline first, then an error with no data, then the page. An ERROR
 * loading state with earlier data still present falls through to the page, so stale content stays
 * visible instead of the error notice. The offline notice wins even when data is present.
 */
@Composable
fun BoxScope.DiscoveryHomeContentWithChecks(
    isOffline: Boolean,
    state: DiscoveryViewState,
    paddingValues: PaddingValues,
    handler: DiscoveryMenuFragmentEventHandler,
    backgroundColors: List<Color>,
    modifier: Modifier = Modifier,
) {
    if (isOffline) {
        Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
            OfflineNoticePortrait(modifier.testTag(OFFLINE_NOTICE_TEST_TAG))
        }
    } else if (state.pageLoadingState == LoadingState.ERROR && state.data == null) {
        Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
            ErrorNoticePortrait(modifier.testTag(ERROR_NOTICE_TEST_TAG))
        }
    } else {
        // Taken off the Scaffold's top inset, which includes the toolbar's current height. The
        // page itself supplies the same 70dp through contentPadding. For example, a 110dp inset
        // gives a 40dp outer offset plus 70dp of inner padding.
        val appBarHeight = 70.dp
        // Given to DiscoveryDeppPage as inner padding, so its items start below the expanded bar
        // but can scroll up under it.
        val contentPadding = PaddingValues(top = appBarHeight)
        // Top padding is reduced by the app bar height, but never below zero
        val topPadding = (paddingValues.calculateTopPadding() - appBarHeight).coerceAtLeast(0.dp)
        // The modifier passed in already carries the content tag, so the page holds both tags. The
        // bottom inset passes through unchanged. matchParentSize sizes the page to the enclosing
        // Box without changing how that Box is measured.
        DiscoveryDeppPage(
            state,
            handler,
            modifier
                .padding(
                    start = 0.dp,
                    top = topPadding,
                    end = 0.dp,
                    bottom = paddingValues.calculateBottomPadding(),
                )
                .matchParentSize()
                .testTag(DEPP_PAGE_TEST_TAG),
            contentPadding,
            backgroundColors,
        )
    }
}
