@file:JvmName("DiscoveryHomeLandscapeKt")

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.material3.i8_2
import androidx.compose.material3.j8_2
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.b4_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.runtime.w4_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.q1_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.p_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.a_2
import androidx.lifecycle.k_2
import androidx.lifecycle.l0_2

import colortokens.ColorTokenResolver
import colortokens.ThemeLocals
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.MenuAboutGameKt
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenuKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPageKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffoldKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeKt
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.OfflineNoticeKt
import com.netflix.mediaclient.util.TestTagKt
import compose.helpers.ComposeHelper
import app.catalog.model.ButtonData
import kotlinx.coroutines.flow.t0_2
import kotlinx.coroutines.flow.v0_2
import previews.DevicePreview
import profilemodels.UserProfileModelProxy
import scaffolding.ScreenFrame
import unnamed.ContentInvoker
import unnamed.CurrentGamePanel
import unnamed.GroupHelper
import unnamed.MeasurePolicyHelper
import unnamed.NodeContentHelper

private var previewGameTitle: String = ""
private var modifierKey: String = ""
private var toolbarTestTag: String = ""
private var bottomMenuTag: String = ""
private var contentTestTag: String = ""
private var titleTestTag: String = ""
private var offlineNoticeTag: String = ""
private var errorTitleTestTag: String = ""
private var errorNoticeTag: String = ""
private var pageTitleTestTag: String = ""
private var pageTestTag: String = ""

// Fills the string constants when the file class is loaded.
private val stringConstantsLoaded: Unit = initStringConstants(false)

fun initStringConstants(enable: Boolean) {
    if (enable) {
        initStringConstants(false)
    }
    previewGameTitle = ContinuePlayingCollapsedKt.decode("")
    modifierKey = ContinuePlayingCollapsedKt.decode("")
    toolbarTestTag = ContinuePlayingCollapsedKt.decode("")
    bottomMenuTag = ContinuePlayingCollapsedKt.decode("")
    contentTestTag = ContinuePlayingCollapsedKt.decode("")
    titleTestTag = ContinuePlayingCollapsedKt.decode("")
    offlineNoticeTag = ContinuePlayingCollapsedKt.decode("")
    errorTitleTestTag = ContinuePlayingCollapsedKt.decode("")
    errorNoticeTag = ContinuePlayingCollapsedKt.decode("")
    pageTitleTestTag = ContinuePlayingCollapsedKt.decode("")
    pageTestTag = ContinuePlayingCollapsedKt.decode("")
}

@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
fun DiscoveryHomeLandscape(
    internetState: t0_2<out InternetState>,
    viewState: t0_2<DiscoveryViewState>,
    currentGame: t0_2<CurrentGame>,
    title: t0_2<String?>,
    playButtonRes: Int,
    isPlayable: Boolean,
    userProfile: t0_2<out UserProfile>,
    achievementCount: LiveData<AchievementCount>,
    aboutGame: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: p_2?,
    composer: t_2?,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    val restartComposer = composer!!.o(-1811100149)
    val resolvedModifier: p_2? = if ((defaultMask and 0x400) != 0) p_2.a_5 else modifier
    val viewStateValue = a_2.d(viewState, null, null, null, restartComposer, 8, 7)
    val scrollBehavior: j8_2 = i8_2.a_5.g(
        androidx.compose.material3.i_2.w(0.0f, 0.0f, 0.0f, restartComposer, 0, 7),
        null,
        restartComposer,
        i8_2.b_4 shl 6,
        2
    )

    // Whether the bottom menu is shown.
    restartComposer.N(582621271)
    var rememberedMenuState = restartComposer.O()
    if (rememberedMenuState == t_2.a.a()) {
        rememberedMenuState = b4_2.l(false, null, 2, null)
        restartComposer.D(rememberedMenuState)
    }
    @Suppress("UNCHECKED_CAST")
    val menuVisible = rememberedMenuState as b2_2<Boolean>
    restartComposer.n0()

    val boxModifier = TestTagKt.testTag(e2_2.f(resolvedModifier, 0.0f, 1, null), modifierKey)
    restartComposer.N(733328855)
    val boxMeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(c_2.a, false, restartComposer, 0, -1323940314)
    val compositeKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
    val localMap = restartComposer.A()
    val nodeCompanion = androidx.compose.ui.node.g_2.E1
    val nodeFactory = nodeCompanion.a()
    val materializer = a0_2.g(boxModifier)
    if (restartComposer.r() !is e_2) {
        androidx.compose.runtime.p_2.n()
    }
    restartComposer.U()
    if (restartComposer.l()) {
        restartComposer.X(nodeFactory)
    } else {
        restartComposer.B()
    }
    val updater = w4_2.b(restartComposer)
    val setKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, boxMeasurePolicy, updater, localMap)
    if (updater.l() || updater.O() != compositeKeyHash) {
        GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
    }
    ContentInvoker.invokeAndEnd(0, materializer, h3_2.a(h3_2.b(restartComposer)), restartComposer, 2058660585)
    val boxScope: androidx.compose.foundation.layout.m_2 = androidx.compose.foundation.layout.n_2.a

    val paddedModifier = i1_2.m(
        e2_2.f(p_2.a_5, 0.0f, 1, null),
        androidx.compose.ui.unit.g_2.k(0f),
        0.0f,
        2,
        null
    )
    val colors = q1_2.b
    val scaffoldModifier = androidx.compose.ui.input.nestedscroll.c_2.b(
        androidx.compose.foundation.g_2.d(paddedModifier, colors.s(), null, 2, null),
        scrollBehavior.nestedScrollConnection,
        null,
        2,
        null
    )
    val containerColor = colors.s()
    ScreenFrame.show(
        scaffoldModifier,
        androidx.compose.runtime.internal.c_2.b(restartComposer, 1468514716, true) { toolbarComposer: t_2, toolbarChanged: Int ->
            if ((toolbarChanged and 0xb) == 2 && toolbarComposer.p()) {
                toolbarComposer.b0()
            } else {
                val toolbarModifier = TestTagKt.testTag(p_2.a_5, toolbarTestTag)
                toolbarComposer.N(-784911731)
                var onMenuClick = toolbarComposer.O()
                if (onMenuClick == t_2.a.a()) {
                    onMenuClick = { menuVisible.value = true }
                    toolbarComposer.D(onMenuClick)
                }
                toolbarComposer.n0()
                @Suppress("UNCHECKED_CAST")
                DiscoveryToolbarLandscapeKt.DiscoveryToolbarLandscape(
                    userProfile,
                    title,
                    scrollBehavior,
                    onMenuClick as Function0<Unit>,
                    toolbarModifier,
                    toolbarComposer,
                    3144,
                    0
                )
            }
        },
        null,
        null,
        null,
        0,
        containerColor,
        0L,
        null,
        androidx.compose.runtime.internal.c_2.b(restartComposer, -421974159, true) { _: k1_2, contentComposer: t_2, contentChanged: Int ->
            if ((contentChanged and 0x51) == 16 && contentComposer.p()) {
                contentComposer.b0()
            } else {
                val state = viewStateValue.value
                val modifierCompanion = p_2.a_5
                val contentModifier = TestTagKt.testTag(modifierCompanion, contentTestTag)
                DiscoveryHomeContentLandscape(
                    boxScope,
                    internetState,
                    state,
                    currentGame,
                    achievementCount,
                    playButtonRes,
                    isPlayable,
                    eventHandler,
                    contentModifier,
                    contentComposer,
                    37440,
                    0
                )
                if (menuVisible.value) {
                    contentComposer.N(-784878066)
                    var onDismiss = contentComposer.O()
                    if (onDismiss == t_2.a.a()) {
                        onDismiss = { menuVisible.value = false }
                        contentComposer.D(onDismiss)
                    }
                    contentComposer.n0()
                    @Suppress("UNCHECKED_CAST")
                    BottomMenuKt.BottomMenu(
                        userProfile,
                        eventHandler,
                        aboutGame,
                        onDismiss as Function0<Unit>,
                        TestTagKt.testTag(modifierCompanion, bottomMenuTag),
                        contentComposer,
                        3592,
                        0
                    )
                }
            }
        },
        restartComposer,
        806879280,
        444
    )
    restartComposer.n0()
    restartComposer.E()
    restartComposer.n0()
    restartComposer.n0()

    val scope = restartComposer.s()
    if (scope != null) {
        scope.a { recomposeComposer: t_2, _: Int ->
            DiscoveryHomeLandscape(
                internetState,
                viewState,
                currentGame,
                title,
                playButtonRes,
                isPlayable,
                userProfile,
                achievementCount,
                aboutGame,
                eventHandler,
                resolvedModifier,
                recomposeComposer,
                w2_2.a(changed or 1),
                w2_2.a(changed1),
                defaultMask
            )
        }
    }
}

@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@DevicePreview(
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420",
    name = "Phone - Landscape"
)
fun DiscoveryHomeLandscapeOfflinePreview(
    composer: t_2?,
    changed: Int
) {
    val restartComposer = composer!!.o(225849456)
    if (changed == 0 && restartComposer.p()) {
        restartComposer.b0()
    } else {
        val modifierCompanion = p_2.a_5
        val colors = q1_2.b
        val boxModifier = androidx.compose.foundation.g_2.d(
            e2_2.f(modifierCompanion, 0.0f, 1, null),
            colors.e(),
            null,
            2,
            null
        )
        restartComposer.N(733328855)
        val boxMeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(c_2.a, false, restartComposer, 0, -1323940314)
        val compositeKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val localMap = restartComposer.A()
        val nodeCompanion = androidx.compose.ui.node.g_2.E1
        val nodeFactory = nodeCompanion.a()
        val materializer = a0_2.g(boxModifier)
        if (restartComposer.r() !is e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.U()
        if (restartComposer.l()) {
            restartComposer.X(nodeFactory)
        } else {
            restartComposer.B()
        }
        val updater = w4_2.b(restartComposer)
        val setKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, boxMeasurePolicy, updater, localMap)
        if (updater.l() || updater.O() != compositeKeyHash) {
            GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
        }
        ContentInvoker.invokeAndEnd(0, materializer, h3_2.a(h3_2.b(restartComposer)), restartComposer, 2058660585)

        val internetStateFlow = v0_2.a(InternetState.OFFLINE)
        val viewStateFlow = v0_2.a(DiscoveryViewState())
        val currentGameFlow = v0_2.a(CurrentGame(previewGameTitle))
        val titleFlow: kotlinx.coroutines.flow.e0_2<String?> = v0_2.a(null)

        restartComposer.N(1117423636)
        var aboutGameBlock = restartComposer.O()
        val composerCompanion = t_2.a
        if (aboutGameBlock == composerCompanion.a()) {
            val emitAboutGame: suspend l0_2<MenuAboutGame>.() -> Unit = {
                emit(MenuAboutGameKt.getFakeMenuABoutGame())
            }
            aboutGameBlock = emitAboutGame
            restartComposer.D(aboutGameBlock)
        }
        restartComposer.n0()
        @Suppress("UNCHECKED_CAST")
        val aboutGameData = k_2.d(null, 0L, aboutGameBlock as suspend l0_2<MenuAboutGame>.() -> Unit, 3, null)

        restartComposer.N(1117425850)
        var achievementBlock = restartComposer.O()
        if (achievementBlock == composerCompanion.a()) {
            val emitAchievements: suspend l0_2<AchievementCount>.() -> Unit = {
                emit(AchievementCount(1, 10))
            }
            achievementBlock = emitAchievements
            restartComposer.D(achievementBlock)
        }
        restartComposer.n0()
        @Suppress("UNCHECKED_CAST")
        val achievementData = k_2.d(null, 0L, achievementBlock as suspend l0_2<AchievementCount>.() -> Unit, 3, null)

        val profileFlow = v0_2.a(UserProfileImpl(UserProfileModelProxy.createPreviewModel()))
        DiscoveryHomeLandscape(
            internetStateFlow,
            viewStateFlow,
            currentGameFlow,
            titleFlow,
            com.netflix.nfgsdk.R.string.g2g_discovery_play_game_button,
            true,
            profileFlow,
            achievementData,
            aboutGameData,
            FakeDiscoveryMenuFragmentEventHandler,
            androidx.compose.foundation.g_2.d(modifierCompanion, colors.a(), null, 2, null),
            restartComposer,
            958599752,
            0,
            0
        )
        ComposeHelper.finishComposition(restartComposer)
    }
    val scope = restartComposer.s()
    if (scope != null) {
        scope.a { recomposeComposer: t_2, _: Int ->
            DiscoveryHomeLandscapeOfflinePreview(recomposeComposer, w2_2.a(changed or 1))
        }
    }
}

@i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@DevicePreview(
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420",
    name = "Phone - Landscape"
)
fun DiscoveryHomeLandscapePreview(
    composer: t_2?,
    changed: Int
) {
    val restartComposer = composer!!.o(628659233)
    if (changed == 0 && restartComposer.p()) {
        restartComposer.b0()
    } else {
        val modifierCompanion = p_2.a_5
        val colors = q1_2.b
        val boxModifier = androidx.compose.foundation.g_2.d(
            e2_2.f(modifierCompanion, 0.0f, 1, null),
            colors.e(),
            null,
            2,
            null
        )
        restartComposer.N(733328855)
        val boxMeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(c_2.a, false, restartComposer, 0, -1323940314)
        val compositeKeyHash = androidx.compose.runtime.p_2.j(restartComposer, 0)
        val localMap = restartComposer.A()
        val nodeCompanion = androidx.compose.ui.node.g_2.E1
        val nodeFactory = nodeCompanion.a()
        val materializer = a0_2.g(boxModifier)
        if (restartComposer.r() !is e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.U()
        if (restartComposer.l()) {
            restartComposer.X(nodeFactory)
        } else {
            restartComposer.B()
        }
        val updater = w4_2.b(restartComposer)
        val setKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, boxMeasurePolicy, updater, localMap)
        if (updater.l() || updater.O() != compositeKeyHash) {
            GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
        }
        ContentInvoker.invokeAndEnd(0, materializer, h3_2.a(h3_2.b(restartComposer)), restartComposer, 2058660585)

        val internetStateFlow = v0_2.a(InternetState.ONLINE)
        val viewStateFlow = v0_2.a(DiscoveryViewState())
        val currentGameFlow = v0_2.a(CurrentGame(previewGameTitle))
        val titleFlow: kotlinx.coroutines.flow.e0_2<String?> = v0_2.a(null)

        restartComposer.N(1659331181)
        var aboutGameBlock = restartComposer.O()
        val composerCompanion = t_2.a
        if (aboutGameBlock == composerCompanion.a()) {
            val emitAboutGame: suspend l0_2<MenuAboutGame>.() -> Unit = {
                emit(MenuAboutGameKt.getFakeMenuABoutGame())
            }
            aboutGameBlock = emitAboutGame
            restartComposer.D(aboutGameBlock)
        }
        restartComposer.n0()
        @Suppress("UNCHECKED_CAST")
        val aboutGameData = k_2.d(null, 0L, aboutGameBlock as suspend l0_2<MenuAboutGame>.() -> Unit, 3, null)

        restartComposer.N(1659333395)
        var achievementBlock = restartComposer.O()
        if (achievementBlock == composerCompanion.a()) {
            val emitAchievements: suspend l0_2<AchievementCount>.() -> Unit = {
                emit(AchievementCount(1, 10))
            }
            achievementBlock = emitAchievements
            restartComposer.D(achievementBlock)
        }
        restartComposer.n0()
        @Suppress("UNCHECKED_CAST")
        val achievementData = k_2.d(null, 0L, achievementBlock as suspend l0_2<AchievementCount>.() -> Unit, 3, null)

        val profileFlow = v0_2.a(UserProfileImpl(UserProfileModelProxy.createPreviewModel()))
        DiscoveryHomeLandscape(
            internetStateFlow,
            viewStateFlow,
            currentGameFlow,
            titleFlow,
            com.netflix.nfgsdk.R.string.g2g_discovery_play_game_button,
            true,
            profileFlow,
            achievementData,
            aboutGameData,
            FakeDiscoveryMenuFragmentEventHandler,
            androidx.compose.foundation.g_2.d(modifierCompanion, colors.a(), null, 2, null),
            restartComposer,
            958599752,
            0,
            0
        )
        ComposeHelper.finishComposition(restartComposer)
    }
    val scope = restartComposer.s()
    if (scope != null) {
        scope.a { recomposeComposer: t_2, _: Int ->
            DiscoveryHomeLandscapePreview(recomposeComposer, w2_2.a(changed or 1))
        }
    }
}

fun DiscoveryHomeContentLandscape(
    boxScope: androidx.compose.foundation.layout.m_2,
    internetState: t0_2<out InternetState>,
    state: DiscoveryViewState,
    currentGame: t0_2<CurrentGame>,
    achievementCount: LiveData<AchievementCount>,
    playButtonRes: Int,
    isPlayable: Boolean,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: p_2?,
    composer: t_2?,
    changed: Int,
    defaultMask: Int
) {
    val restartComposer = composer!!.o(150801360)
    val resolvedModifier: p_2? = if ((defaultMask and 0x80) != 0) {
        p_2.a_5
    } else {
        modifier
    }
    val internetStateValue = a_2.d(internetState, null, null, null, restartComposer, 8, 7)
    val currentGameValue = a_2.d(currentGame, null, null, null, restartComposer, 8, 7)

    if (internetStateValue.value == InternetState.OFFLINE) {
        restartComposer.N(-745954168)
        val content = androidx.compose.runtime.internal.c_2.b(restartComposer, -184077830, true) { innerComposer: t_2, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.p()) {
                innerComposer.b0()
            } else {
                val gameTitle = currentGameValue.value.title
                val gameButtons: List<ButtonData> = currentGameValue.value.buttons
                val titleModifier = TestTagKt.testTag(e2_2.g(p_2.a_5, 0.5f), titleTestTag)
                CurrentGamePanel.show(
                    gameTitle,
                    playButtonRes,
                    isPlayable,
                    gameButtons,
                    achievementCount,
                    eventHandler,
                    titleModifier,
                    innerComposer,
                    36864,
                    0
                )
            }
        }
        val notice = { innerComposer: t_2, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.p()) {
                innerComposer.b0()
            } else {
                OfflineNoticeKt.OfflineNoticeLandscape(TestTagKt.testTag(resolvedModifier, offlineNoticeTag), innerComposer, 0, 0)
            }
        }
        val noticeKey = -337850885
        @Suppress("UNCHECKED_CAST")
        EmptyDeppContentScaffoldKt.EmptyDeppContentScaffold(
            resolvedModifier,
            content as Function2<t_2, Int, Unit>,
            androidx.compose.runtime.internal.c_2.b(restartComposer, noticeKey, true, notice) as Function2<t_2, Int, Unit>,
            restartComposer,
            ((changed shr 24) and 0xe) or 0x1b0,
            0
        )
        restartComposer.n0()
    } else if (state.pageLoadingState != LoadingState.ERROR || state.data != null) {
        restartComposer.N(-744211782)
        @Suppress("UNCHECKED_CAST")
        o_2.a(
            boxScope.e(i1_2.m(e2_2.f(resolvedModifier, 0.0f, 1, null), 0.0f, 0.0f, 3, null)),
            null,
            false,
            androidx.compose.runtime.internal.c_2.b(restartComposer, -284760502, true) { constraintsScope: androidx.compose.foundation.layout.p_2, pageComposer: t_2, pageChanged: Int ->
                val dirty = if ((pageChanged and 0xe) == 0) {
                    pageChanged or (if (pageComposer.o0(constraintsScope)) 4 else 2)
                } else {
                    pageChanged
                }
                if ((dirty and 0x5b) == 18 && pageComposer.p()) {
                    pageComposer.b0()
                } else {
                    val gameTitle = currentGameValue.value.title
                    val gameButtons: List<ButtonData> = currentGameValue.value.buttons
                    val modifierCompanion = p_2.a_5
                    val titleModifier = i1_2.o(
                        e2_2.B(modifierCompanion, androidx.compose.ui.unit.g_2.k(constraintsScope.a() * 0.5f)),
                        0.0f,
                        androidx.compose.ui.unit.g_2.k(56f),
                        0.0f,
                        0.0f,
                        13,
                        null
                    )
                    val alignments = c_2.a
                    val taggedTitleModifier = TestTagKt.testTag(constraintsScope.c(titleModifier, alignments.o()), pageTitleTestTag)
                    CurrentGamePanel.show(
                        gameTitle,
                        playButtonRes,
                        isPlayable,
                        gameButtons,
                        achievementCount,
                        eventHandler,
                        taggedTitleModifier,
                        pageComposer,
                        36864,
                        0
                    )
                    val pageModifier = TestTagKt.testTag(
                        i1_2.o(
                            constraintsScope.c(
                                e2_2.i(
                                    e2_2.B(modifierCompanion, androidx.compose.ui.unit.g_2.k(constraintsScope.a() * 0.5f)),
                                    constraintsScope.d()
                                ),
                                alignments.k()
                            ),
                            androidx.compose.ui.unit.g_2.k(16f),
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        ),
                        pageTestTag
                    )
                    val contentPadding = i1_2.e(0.0f, androidx.compose.ui.unit.g_2.k(76f), 0.0f, 0.0f, 13, null)
                    // Background gradient: the base color, then the overlay color at rising alpha.
                    val baseColor = q1_2.n(ColorTokenResolver.resolve(Token.Color.GradientStart, pageComposer))
                    val overlayToken = Token.Color.GradientOverlay
                    val lightOverlay = q1_2.n(q1_2.w(ColorTokenResolver.resolve(overlayToken, pageComposer), 0.4f, 0.0f, 0.0f, 0.0f, 14, null))
                    val themeLocal = ThemeLocals.localTheme
                    val mediumOverlay = q1_2.n(q1_2.w(ColorTokenResolver.resolveForTheme(pageComposer.w(themeLocal) as Theme, overlayToken), 0.6f, 0.0f, 0.0f, 0.0f, 14, null))
                    val strongOverlay = q1_2.n(q1_2.w(ColorTokenResolver.resolveForTheme(pageComposer.w(themeLocal) as Theme, overlayToken), 0.7f, 0.0f, 0.0f, 0.0f, 14, null))
                    DiscoveryDeppPageKt.DiscoveryDeppPage(
                        state,
                        eventHandler,
                        pageModifier,
                        contentPadding,
                        listOf(baseColor, lightOverlay, mediumOverlay, strongOverlay),
                        pageComposer,
                        3080,
                        0
                    )
                }
            } as Function3<androidx.compose.foundation.layout.p_2, t_2, Int, Unit>,
            restartComposer,
            3072,
            6
        )
        restartComposer.n0()
    } else {
        restartComposer.N(-745049588)
        val content = androidx.compose.runtime.internal.c_2.b(restartComposer, -1670943453, true) { innerComposer: t_2, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.p()) {
                innerComposer.b0()
            } else {
                val gameTitle = currentGameValue.value.title
                val gameButtons: List<ButtonData> = currentGameValue.value.buttons
                val titleModifier = TestTagKt.testTag(e2_2.g(p_2.a_5, 0.5f), errorTitleTestTag)
                CurrentGamePanel.show(
                    gameTitle,
                    playButtonRes,
                    isPlayable,
                    gameButtons,
                    achievementCount,
                    eventHandler,
                    titleModifier,
                    innerComposer,
                    36864,
                    0
                )
            }
        }
        val notice = { innerComposer: t_2, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.p()) {
                innerComposer.b0()
            } else {
                ErrorNoticeKt.ErrorNoticeLandscape(TestTagKt.testTag(resolvedModifier, errorNoticeTag), innerComposer, 0, 0)
            }
        }
        val noticeKey = 877006052
        @Suppress("UNCHECKED_CAST")
        EmptyDeppContentScaffoldKt.EmptyDeppContentScaffold(
            resolvedModifier,
            content as Function2<t_2, Int, Unit>,
            androidx.compose.runtime.internal.c_2.b(restartComposer, noticeKey, true, notice) as Function2<t_2, Int, Unit>,
            restartComposer,
            ((changed shr 24) and 0xe) or 0x1b0,
            0
        )
        restartComposer.n0()
    }

    val scope = restartComposer.s()
    if (scope != null) {
        scope.a { recomposeComposer: t_2, _: Int ->
            DiscoveryHomeContentLandscape(
                boxScope,
                internetState,
                state,
                currentGame,
                achievementCount,
                playButtonRes,
                isPlayable,
                eventHandler,
                resolvedModifier,
                recomposeComposer,
                w2_2.a(changed or 1),
                defaultMask
            )
        }
    }
}
