/*
 * Builds the landscape discovery home screen in Jetpack Compose and offers two device previews of
 * it. DiscoveryHomeLandscape emits a full-size Box holding a themed scaffold. The scaffold's top
 * bar is the landscape toolbar and its body is DiscoveryHomeContentLandscape, with a BottomMenu
 * composed while a remembered Boolean is true; the toolbar click sets that Boolean and the menu
 * dismiss clears it. DiscoveryHomeContentLandscape picks an offline, split-page or error layout
 * from the connectivity flow and the view state. Each composable opens a restart group and
 * registers a lambda that calls itself again with the same arguments.
 */
@file:JvmName("DiscoveryHomeLandscapeKt")

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.liveData

import app.theme.ColorTokenResolver
import app.theme.LocalTheme
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.OfflineHintWide as OfflineNoticeLandscape
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.mediaclient.ui.menu.fakeMenuABoutGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.BottomMenu
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.DiscoveryDeppPage
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.EmptyDeppContentScaffold
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticeLandscape
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate.decodeString
import com.netflix.mediaclient.util.testTag
import app.composables.ThemedScaffold
import compose.helpers.ComposeHelper
import compose.helpers.ComposeInternals
import compose.helpers.composableAs
import compose.helpers.composeValue
import compose.helpers.invokeComposable
import app.catalog.model.ButtonData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import preview.DevicePreview
import previewdata.fakeProfileData
import unnamed.ContentInvoker
import unnamed.GroupHelper
import unnamed.MeasurePolicyHelper
import unnamed.NodeContentHelper

/**
 * Passed as the CurrentGame title in both previews; like every field below, it gets its value from
 * initStringConstants when the file class loads.
 */
private var previewGameTitle: String = ""
/**
 * Test tag set on the root Box of DiscoveryHomeLandscape.
 */
private var modifierKey: String = ""
/**
 * Test tag on the toolbar modifier; the tags below are each attached to one element, named by
 * their use further down.
 */
private var toolbarTestTag: String = ""
private var bottomMenuTag: String = ""
private var contentTestTag: String = ""
private var titleTestTag: String = ""
private var offlineNoticeTag: String = ""
private var errorTitleTestTag: String = ""
private var errorNoticeTag: String = ""
/**
 * Test tags for the page branch of DiscoveryHomeContentLandscape: the title panel and the
 * DiscoveryDeppPage.
 */
private var pageTitleTestTag: String = ""
private var pageTestTag: String = ""

// Fills the string constants when the file class is loaded.
private val stringConstantsLoaded: Unit = initStringConstants(false)

/**
 * Assigns all eleven string fields from decodeString. With enable false it runs the assignments
 * once. With enable true it first calls itself with false and then runs them again, so the fields
 * are assigned twice. The top-level initializer calls it with false, so the fields are set when
 * the file class is initialized, and that happens before any function in this file can run.
 */
fun initStringConstants(enable: Boolean) {
    if (enable) {
        initStringConstants(false)
    }
    previewGameTitle = decodeString("")
    modifierKey = decodeString("")
    toolbarTestTag = decodeString("")
    bottomMenuTag = decodeString("")
    contentTestTag = decodeString("")
    titleTestTag = decodeString("")
    offlineNoticeTag = decodeString("")
    errorTitleTestTag = decodeString("")
    errorNoticeTag = decodeString("")
    pageTitleTestTag = decodeString("")
    pageTestTag = decodeString("")
}

/**
 * Root composable of the screen. It takes the Composer, two changed-flag words and a default mask
 * as trailing arguments, following the Compose calling convention. It collects viewState and
 * builds one pinned scroll behavior that both the scaffold and the toolbar share. It then emits a
 * Box that owns the scaffold and passes the Box scope down so the content can fill it.
 */
@OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)
fun DiscoveryHomeLandscape(
    internetState: StateFlow<InternetState>,
    viewState: StateFlow<DiscoveryViewState>,
    currentGame: StateFlow<CurrentGame>,
    title: StateFlow<String?>,
    playButtonRes: Int,
    isPlayable: Boolean,
    userProfile: StateFlow<UserProfile?>,
    achievementCount: LiveData<AchievementCount>,
    aboutGame: LiveData<MenuAboutGame>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    // Opens the restart group that endRestartGroup closes at the bottom; everything composed in
    // between belongs to this function's recomposition scope.
    val restartComposer = composer!!.startRestartGroup(-1811100149)
    // Bit 0x400 (1 shl 10) of defaultMask marks the modifier argument as defaulted, so the empty
    // Modifier replaces it. The previews pass a mask of 0, so their black-background modifier is
    // kept.
    val resolvedModifier: Modifier? = if ((defaultMask and 0x400) != 0) Modifier else modifier
    // Lifecycle-aware collection; its value is read only inside the scaffold content lambda, so a
    // new view state recomposes that lambda rather than the whole screen.
    val viewStateValue = composeValue(restartComposer) { viewState.collectAsStateWithLifecycle() }
    // A single behavior instance, fed both to the scaffold's nestedScroll and to the toolbar, so
    // the content's scroll events reach the top bar's state.
    val scrollBehavior: TopAppBarScrollBehavior = composeValue(restartComposer) {
        TopAppBarDefaults.pinnedScrollBehavior(
            rememberTopAppBarState(0.0f, 0.0f, 0.0f),
        )
    }

    // Whether the bottom menu is shown.
    restartComposer.startReplaceableGroup(582621271)
    // Remember idiom: the first composition finds Composer.Empty and stores mutableStateOf(false),
    // so the menu starts hidden. Later compositions read back the same state object, so visibility
    // survives recomposition.
    var rememberedMenuState = restartComposer.rememberedValue()
    if (rememberedMenuState == Composer.Empty) {
        rememberedMenuState = mutableStateOf(false)
        restartComposer.updateRememberedValue(rememberedMenuState)
    }
    @Suppress("UNCHECKED_CAST")
    val menuVisible = rememberedMenuState as MutableState<Boolean>
    restartComposer.endReplaceableGroup()

    // resolvedModifier is non-null here because the default-mask branch substitutes Modifier when
    // the caller leaves it out.
    val boxModifier = resolvedModifier!!.fillMaxSize().testTag(modifierKey)
    // Emits the layout node of an inline Box. The steps are: remember a measure policy, create the
    // node on first insertion or reuse it after that, set its policy and composition locals, and
    // then materialize the modifier.
    restartComposer.startReplaceableGroup(733328855)
    val boxMeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(Alignment, false, restartComposer, 0, -1323940314)
    val compositeKeyHash = restartComposer.compoundKeyHash
    val localMap = restartComposer.currentCompositionLocalMap
    val nodeCompanion = ComposeInternals.uiNodes()
    val nodeFactory = ComposeInternals.nodeConstructor()
    val materializer = ComposeInternals.modifierMaterializerOf(boxModifier)
    // Layout nodes can only be emitted under an Applier; any other applier reaches invalidApplier.
    if (restartComposer.applier !is Applier<*>) {
        ComposeInternals.invalidApplier()
    }
    restartComposer.startReusableNode()
    // During the first composition the node is created with nodeFactory; on recomposition the
    // existing node in the slot table is reused.
    if (restartComposer.inserting) {
        restartComposer.createNode(nodeFactory)
    } else {
        restartComposer.useNode()
    }
    val updater = restartComposer
    val setKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, boxMeasurePolicy, updater, localMap)
    // The composite key hash is written only on insertion or when it differs from the remembered
    // value, so unchanged recompositions skip that update.
    if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
        GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
    }
    ContentInvoker.invokeAndEnd(0, materializer, SkippableUpdater<Any>(restartComposer), restartComposer, 2058660585)
    // This scope belongs to the Box above; DiscoveryHomeContentLandscape uses it to call
    // matchParentSize.
    val boxScope: BoxScope = ComposeInternals.boxScope()

    val paddedModifier = Modifier.fillMaxSize().padding(
        horizontal = 0.dp,
    )
    val colors = Color
    // The transparent background lets the root Box and its modifier show through. The
    // nested-scroll connection links the scroll of the scaffold body to the pinned top-bar state.
    val scaffoldModifier = paddedModifier.background(colors.Transparent).nestedScroll(
        scrollBehavior.nestedScrollConnection,
    )
    // Color.Transparent's packed ULong value reinterpreted as a Long and passed in the color
    // position of ThemedScaffold.
    val containerColor = colors.Transparent.value.toLong()
    ThemedScaffold(
        scaffoldModifier,
        composableLambda(restartComposer, 1468514716, true) { toolbarComposer: Composer, toolbarChanged: Int ->
            if ((toolbarChanged and 0xb) == 2 && toolbarComposer.skipping) {
                // Reached when the masked changed flags equal 2, meaning no input changed, and the
                // composer allows skipping; the toolbar then keeps its earlier output.
                toolbarComposer.skipToGroupEnd()
            } else {
                val toolbarModifier = Modifier.testTag(toolbarTestTag)
                toolbarComposer.startReplaceableGroup(-784911731)
                // The click lambda is remembered so the toolbar gets the same instance on every
                // recomposition. Calling it sets menuVisible, which composes the BottomMenu in the
                // content lambda.
                var onMenuClick = toolbarComposer.rememberedValue()
                if (onMenuClick == Composer.Empty) {
                    onMenuClick = { menuVisible.value = true }
                    toolbarComposer.updateRememberedValue(onMenuClick)
                }
                toolbarComposer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                invokeComposable(toolbarComposer) { DiscoveryToolbarLandscape(
                    userProfile,
                    title,
                    scrollBehavior,
                    onMenuClick as Function0<Unit>,
                    toolbarModifier,
                ) }
            }
        } as Function2<Composer, Int, Unit>,
        null,
        null,
        null,
        0,
        containerColor,
        0L,
        null,
        composableLambda(restartComposer, -421974159, true) { _: PaddingValues, contentComposer: Composer, contentChanged: Int ->
            if ((contentChanged and 0x51) == 16 && contentComposer.skipping) {
                // Same skip rule as the toolbar, with mask 0x51 and expected value 16 because this
                // lambda also takes a PaddingValues argument.
                contentComposer.skipToGroupEnd()
            } else {
                // Reading the collected value here subscribes only this content lambda to
                // view-state changes.
                val state = viewStateValue.value
                val modifierCompanion = Modifier
                val contentModifier = modifierCompanion.testTag(contentTestTag)
                // Hands over the outer Box scope and the raw flows. The default mask 0 means
                // contentModifier is used as given, and 37440 is the changed-flag word sent with
                // it.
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
                // While the flag is false the BottomMenu is not composed at all. When it turns
                // true, the menu is composed after the content and so is drawn above it.
                if (menuVisible.value) {
                    contentComposer.startReplaceableGroup(-784878066)
                    // Remembered once. Calling it clears menuVisible, so the next recomposition
                    // drops the BottomMenu.
                    var onDismiss = contentComposer.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        onDismiss = { menuVisible.value = false }
                        contentComposer.updateRememberedValue(onDismiss)
                    }
                    contentComposer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    invokeComposable(contentComposer) { BottomMenu(
                        userProfile,
                        eventHandler,
                        aboutGame,
                        onDismiss as Function0<Unit>,
                        modifierCompanion.testTag(bottomMenuTag),
                    ) }
                }
            }
        },
        restartComposer,
        806879280,
        444
    )
    // The four closing calls undo, in reverse order, the content group, node and replaceable
    // groups opened for the Box above. The slot table stays consistent only if each opening call
    // has exactly one matching close.
    restartComposer.endReplaceableGroup()
    restartComposer.endNode()
    restartComposer.endReplaceableGroup()
    restartComposer.endReplaceableGroup()

    // A non-null scope means this function may need to recompose. The registered lambda calls it
    // again with the same arguments, the already resolved modifier, the same default mask and
    // changed flags with the low bit ORed in.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposeComposer: Composer, _: Int ->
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
                ComposeInternals.updateChangedFlags(changed or 1),
                ComposeInternals.updateChangedFlags(changed1),
                defaultMask
            )
        }
    }
}

/**
 * Landscape phone preview with the connection forced offline, so DiscoveryHomeContentLandscape
 * takes its offline branch.
 */
@OptIn(InternalComposeApi::class)
@DevicePreview(
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420",
    name = "Phone - Landscape"
)
fun DiscoveryHomeLandscapeOfflinePreview(
    composer: Composer?,
    changed: Int
) {
    val restartComposer = composer!!.startRestartGroup(225849456)
    // With no changed flags and a skipping composer, the whole preview keeps its earlier output.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        // The cyan full-size Box sits behind the screen, whose own modifier paints black over it.
        val boxModifier = modifierCompanion.fillMaxSize().background(
            Color.Cyan,
        )
        restartComposer.startReplaceableGroup(733328855)
        val boxMeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(Alignment, false, restartComposer, 0, -1323940314)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val nodeCompanion = ComposeInternals.uiNodes()
        val nodeFactory = ComposeInternals.nodeConstructor()
        val materializer = ComposeInternals.modifierMaterializerOf(boxModifier)
        if (restartComposer.applier !is Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val updater = restartComposer
        val setKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, boxMeasurePolicy, updater, localMap)
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
        }
        ContentInvoker.invokeAndEnd(0, materializer, SkippableUpdater<Any>(restartComposer), restartComposer, 2058660585)

        // OFFLINE sends DiscoveryHomeContentLandscape into its offline branch whatever the empty
        // DiscoveryViewState holds.
        val internetStateFlow = MutableStateFlow(InternetState.OFFLINE)
        val viewStateFlow = MutableStateFlow(DiscoveryViewState())
        val currentGameFlow = MutableStateFlow(CurrentGame(previewGameTitle))
        // A null title flow shows how the toolbar renders without a title.
        val titleFlow: MutableStateFlow<String?> = MutableStateFlow(null)

        restartComposer.startReplaceableGroup(1117423636)
        // The LiveData builder block is remembered, so every composition gets the same block. The
        // liveData call below is made on each composition, and the LiveData emits
        // fakeMenuABoutGame once it is active.
        var aboutGameBlock = restartComposer.rememberedValue()
                if (aboutGameBlock == Composer.Empty) {
            val emitAboutGame: suspend LiveDataScope<MenuAboutGame>.() -> Unit = {
                emit(fakeMenuABoutGame)
            }
            aboutGameBlock = emitAboutGame
            restartComposer.updateRememberedValue(aboutGameBlock)
        }
        restartComposer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val aboutGameData = liveData(block = aboutGameBlock as suspend LiveDataScope<MenuAboutGame>.() -> Unit)

        restartComposer.startReplaceableGroup(1117425850)
        var achievementBlock = restartComposer.rememberedValue()
        if (achievementBlock == Composer.Empty) {
            val emitAchievements: suspend LiveDataScope<AchievementCount>.() -> Unit = {
                emit(AchievementCount(1, 10))
            }
            achievementBlock = emitAchievements
            restartComposer.updateRememberedValue(achievementBlock)
        }
        restartComposer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val achievementData = liveData(block = achievementBlock as suspend LiveDataScope<AchievementCount>.() -> Unit)

        val profileFlow = MutableStateFlow(UserProfileImpl(fakeProfileData()))
        // Uses the fake event handler, a fake profile, isPlayable true and a string resource for
        // the play button. The default mask of 0 keeps the black modifier.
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
            modifierCompanion.background(Color.Black),
            restartComposer,
            958599752,
            0,
            0
        )
        ComposeHelper.finishComposition(restartComposer)
    }
    // Same re-invocation pattern as the main composable, with the low changed bit ORed in.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposeComposer: Composer, _: Int ->
            DiscoveryHomeLandscapeOfflinePreview(recomposeComposer, ComposeInternals.updateChangedFlags(changed or 1))
        }
    }
}

@OptIn(InternalComposeApi::class)
@DevicePreview(
    device = "spec:width = 411dp, height = 891dp, orientation = landscape, dpi = 420",
    name = "Phone - Landscape"
)
/**
 * Landscape phone preview with the connection online, so the content follows the view state
 * instead of the offline notice.
 */
fun DiscoveryHomeLandscapePreview(
    composer: Composer?,
    changed: Int
) {
    val restartComposer = composer!!.startRestartGroup(628659233)
    // Skips the whole preview when nothing changed and the composer is skipping.
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        val boxModifier = modifierCompanion.fillMaxSize().background(
            Color.Cyan,
        )
        restartComposer.startReplaceableGroup(733328855)
        val boxMeasurePolicy = MeasurePolicyHelper.rememberMeasurePolicy(Alignment, false, restartComposer, 0, -1323940314)
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val nodeCompanion = ComposeInternals.uiNodes()
        val nodeFactory = ComposeInternals.nodeConstructor()
        val materializer = ComposeInternals.modifierMaterializerOf(boxModifier)
        if (restartComposer.applier !is Applier<*>) {
            ComposeInternals.invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeFactory)
        } else {
            restartComposer.useNode()
        }
        val updater = restartComposer
        val setKeyHash = NodeContentHelper.setNodeContent(nodeCompanion, updater, boxMeasurePolicy, updater, localMap)
        if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
            GroupHelper.composeGroup(compositeKeyHash, updater, compositeKeyHash, setKeyHash)
        }
        ContentInvoker.invokeAndEnd(0, materializer, SkippableUpdater<Any>(restartComposer), restartComposer, 2058660585)

        // The only input that differs from the offline preview. With ONLINE and an empty
        // DiscoveryViewState, the else-if condition decides between the page and the error layout.
        val internetStateFlow = MutableStateFlow(InternetState.ONLINE)
        val viewStateFlow = MutableStateFlow(DiscoveryViewState())
        val currentGameFlow = MutableStateFlow(CurrentGame(previewGameTitle))
        val titleFlow: MutableStateFlow<String?> = MutableStateFlow(null)

        restartComposer.startReplaceableGroup(1659331181)
        var aboutGameBlock = restartComposer.rememberedValue()
                // The about-game block is remembered in its own group, keyed apart from the
                // offline preview's group.
                if (aboutGameBlock == Composer.Empty) {
            val emitAboutGame: suspend LiveDataScope<MenuAboutGame>.() -> Unit = {
                emit(fakeMenuABoutGame)
            }
            aboutGameBlock = emitAboutGame
            restartComposer.updateRememberedValue(aboutGameBlock)
        }
        restartComposer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val aboutGameData = liveData(block = aboutGameBlock as suspend LiveDataScope<MenuAboutGame>.() -> Unit)

        restartComposer.startReplaceableGroup(1659333395)
        var achievementBlock = restartComposer.rememberedValue()
        // The achievement block is remembered the same way and emits the fixed counts 1 and 10.
        if (achievementBlock == Composer.Empty) {
            val emitAchievements: suspend LiveDataScope<AchievementCount>.() -> Unit = {
                emit(AchievementCount(1, 10))
            }
            achievementBlock = emitAchievements
            restartComposer.updateRememberedValue(achievementBlock)
        }
        restartComposer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val achievementData = liveData(block = achievementBlock as suspend LiveDataScope<AchievementCount>.() -> Unit)

        val profileFlow = MutableStateFlow(UserProfileImpl(fakeProfileData()))
        // Same arguments as the offline preview: fake handler, fake profile, isPlayable true and
        // the black modifier kept because the default mask is 0.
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
            modifierCompanion.background(Color.Black),
            restartComposer,
            958599752,
            0,
            0
        )
        ComposeHelper.finishComposition(restartComposer)
    }
    // Registers re-invocation of this preview with the low changed bit ORed in.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposeComposer: Composer, _: Int ->
            DiscoveryHomeLandscapePreview(recomposeComposer, ComposeInternals.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Chooses the body layout. OFFLINE connectivity is tested first and wins over any view state.
 * Otherwise the split page is shown unless the page is in ERROR with no data. Each branch opens
 * its own replaceable group, so switching branches throws away the slots of the one left behind.
 */
@OptIn(InternalComposeApi::class)
fun DiscoveryHomeContentLandscape(
    boxScope: BoxScope,
    internetState: StateFlow<InternetState>,
    state: DiscoveryViewState,
    currentGame: StateFlow<CurrentGame>,
    achievementCount: LiveData<AchievementCount>,
    playButtonRes: Int,
    isPlayable: Boolean,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier?,
    composer: Composer?,
    changed: Int,
    defaultMask: Int
) {
    // Restart group of the content, closed by endRestartGroup at the end.
    val restartComposer = composer!!.startRestartGroup(150801360)
    // Bit 0x80 of defaultMask swaps the modifier for the empty Modifier. DiscoveryHomeLandscape
    // passes 0, so its tagged modifier is kept.
    val resolvedModifier: Modifier? = if ((defaultMask and 0x80) != 0) {
        Modifier
    } else {
        modifier
    }
    // Both flows are collected with lifecycle awareness. The connectivity value picks the branch,
    // and the game value is read only inside the panel lambdas.
    val internetStateValue = composeValue(restartComposer) { internetState.collectAsStateWithLifecycle() }
    val currentGameValue = composeValue(restartComposer) { currentGame.collectAsStateWithLifecycle() }

    // Offline takes precedence: even a loaded view state shows the offline layout.
    if (internetStateValue.value == InternetState.OFFLINE) {
        restartComposer.startReplaceableGroup(-745954168)
        // The panel is half the width of the scaffold because of fillMaxWidth(0.5f).
        val content = composableLambda(restartComposer, -184077830, true) { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                // Reading the current game inside the lambda limits recomposition on a game change
                // to this panel.
                val gameTitle = currentGameValue.value.title
                val gameButtons: List<ButtonData> = currentGameValue.value.buttons
                val titleModifier = Modifier.fillMaxWidth(0.5f).testTag(titleTestTag)
                invokeComposable(innerComposer) { CurrentGamePanel(
                    gameTitle,
                    playButtonRes,
                    isPlayable,
                    gameButtons,
                    achievementCount,
                    eventHandler,
                    titleModifier,
                ) }
            }
        }
        // The notice reuses resolvedModifier, the same modifier given to the scaffold, and adds
        // the offline tag.
        val notice = { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                invokeComposable(innerComposer) { OfflineNoticeLandscape(resolvedModifier!!.testTag(offlineNoticeTag)) }
            }
        }
        // Fixed group key for the offline notice lambda; the error branch uses a different key.
        val noticeKey = -337850885
        @Suppress("UNCHECKED_CAST")
        val noticeLambda = composableLambda(restartComposer, noticeKey, true, notice)
        // Places the game panel and the offline notice in the shared empty-content scaffold.
        invokeComposable(restartComposer) { EmptyDeppContentScaffold(
            resolvedModifier!!,
            composableAs(content),
            composableAs(noticeLambda),
        ) }
        restartComposer.endReplaceableGroup()
    } else if (state.pageLoadingState != LoadingState.ERROR || state.data != null) {
        // Reached when the page is not in ERROR, or is in ERROR but still holds data. For example,
        // ERROR with data shows this page, LOADING with null data shows it too, and only ERROR
        // with null data falls through to the error branch.
        restartComposer.startReplaceableGroup(-744211782)
        @Suppress("UNCHECKED_CAST")
        val pageContent = composableLambda(restartComposer, -284760502, true) { constraintsScope: BoxWithConstraintsScope, pageComposer: Composer, pageChanged: Int ->
                val dirty = if ((pageChanged and 0xe) == 0) {
                    // When the caller's flags say nothing about the constraints scope (bits 0xe
                    // are zero), the composer is asked directly. The result marks the scope as
                    // changed (4) or unchanged (2).
                    pageChanged or (if (pageComposer.changed(constraintsScope)) 4 else 2)
                } else {
                    pageChanged
                }
                // With mask 0x5b, a result of 18 means neither the scope nor anything else
                // changed, so a skipping composer reuses the earlier page.
                if ((dirty and 0x5b) == 18 && pageComposer.skipping) {
                    pageComposer.skipToGroupEnd()
                } else {
                    val gameTitle = currentGameValue.value.title
                    val gameButtons: List<ButtonData> = currentGameValue.value.buttons
                    val modifierCompanion = Modifier
                    // The panel takes the left half of the measured width. For example, a maxWidth
                    // of 800dp gives a 400dp panel, pushed down 56dp and centered vertically at
                    // the start.
                    val titleModifier = modifierCompanion.width(constraintsScope.maxWidth * 0.5f).padding(
                        top = 56.dp,
                    )
                    val alignments = Alignment
                    val taggedTitleModifier = with(constraintsScope) { titleModifier.align(alignments.CenterStart) }.testTag(pageTitleTestTag)
                    invokeComposable(pageComposer) { CurrentGamePanel(
                        gameTitle,
                        playButtonRes,
                        isPlayable,
                        gameButtons,
                        achievementCount,
                        eventHandler,
                        taggedTitleModifier,
                    ) }
                    // The page fills the right half at full height. At a maxWidth of 800dp it is
                    // 400dp wide, of which 16dp is start padding.
                    val pageModifier = with(constraintsScope) {
                        modifierCompanion.width(constraintsScope.maxWidth * 0.5f).height(
                            constraintsScope.maxHeight
                        ).align(
                            alignments.CenterEnd
                        )
                    }.padding(
                        start = 16.dp,
                    ).testTag(
                        pageTestTag
                    )
                    // Top padding given to DiscoveryDeppPage.
                    val contentPadding = PaddingValues(top = 76.dp)
                    // Background gradient: the base color, then the overlay color at rising alpha.
                    val baseColor = Color(ColorTokenResolver.resolve(Token.Color.GradientStart, pageComposer).toULong())
                    val overlayToken = Token.Color.GradientOverlay
                    val lightOverlay = Color(ColorTokenResolver.resolve(overlayToken, pageComposer).toULong()).copy(alpha = 0.4f)
                    val themeLocal = LocalTheme
                    // The medium and strong stops resolve the same overlay token from the theme
                    // read through LocalTheme, not through the composer-based overload used for
                    // the first two stops.
                    val mediumOverlay = ColorTokenResolver.resolve(pageComposer.consume(themeLocal), overlayToken).copy(alpha = 0.6f)
                    val strongOverlay = ColorTokenResolver.resolve(pageComposer.consume(themeLocal), overlayToken).copy(alpha = 0.7f)
                    invokeComposable(pageComposer) { DiscoveryDeppPage(
                        state,
                        eventHandler,
                        pageModifier,
                        contentPadding,
                        listOf(baseColor, lightOverlay, mediumOverlay, strongOverlay),
                    ) }
                }
            }
        // matchParentSize from the outer Box scope sizes this box to the root Box. The maxWidth
        // and maxHeight of BoxWithConstraints drive the half-width split above.
        invokeComposable(restartComposer) { BoxWithConstraints(
            with(boxScope) { resolvedModifier!!.fillMaxSize().padding().matchParentSize() },
            content = composableAs<@androidx.compose.runtime.Composable BoxWithConstraintsScope.() -> Unit>(pageContent),
        ) }
        restartComposer.endReplaceableGroup()
    } else {
        // Error branch: the page is in ERROR and has no data. It uses the same scaffold layout as
        // the offline branch, with the error notice and error test tags.
        restartComposer.startReplaceableGroup(-745049588)
        val content = composableLambda(restartComposer, -1670943453, true) { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                val gameTitle = currentGameValue.value.title
                val gameButtons: List<ButtonData> = currentGameValue.value.buttons
                // Half-width game panel, the same as in the offline branch, so the player can
                // still reach the game's actions.
                val titleModifier = Modifier.fillMaxWidth(0.5f).testTag(errorTitleTestTag)
                invokeComposable(innerComposer) { CurrentGamePanel(
                    gameTitle,
                    playButtonRes,
                    isPlayable,
                    gameButtons,
                    achievementCount,
                    eventHandler,
                    titleModifier,
                ) }
            }
        }
        val notice = { innerComposer: Composer, innerChanged: Int ->
            if ((innerChanged and 0xb) == 2 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                // The error notice reuses resolvedModifier and adds the error notice tag.
                invokeComposable(innerComposer) { ErrorNoticeLandscape(resolvedModifier!!.testTag(errorNoticeTag)) }
            }
        }
        // Fixed group key for the error notice lambda, distinct from the offline key.
        val noticeKey = 877006052
        @Suppress("UNCHECKED_CAST")
        val noticeLambda = composableLambda(restartComposer, noticeKey, true, notice)
        invokeComposable(restartComposer) { EmptyDeppContentScaffold(
            resolvedModifier!!,
            composableAs(content),
            composableAs(noticeLambda),
        ) }
        restartComposer.endReplaceableGroup()
    }

    // Registers re-invocation with the same arguments, the resolved modifier and the original
    // default mask.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposeComposer: Composer, _: Int ->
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
                ComposeInternals.updateChangedFlags(changed or 1),
                defaultMask
            )
        }
    }
}
