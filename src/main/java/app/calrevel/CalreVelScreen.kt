/*
 * Connects a SocialPlayersViewModel to the shared social list screen for the blocked players view.
 * CalreVelScreen collects the view model's flows as lifecycle-aware state, turns the optional
 * section into a list and passes everything to CalreVelContent. CalreVelContent then fixes the
 * title, flags and slot lambdas and hands off to BaseSocialListScreen. The two sample lists at the
 * top feed the preview composables. The content receives only plain values, never the flows
 * themselves.
 */
package app.calrevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bottomsheet.BottomSheetState
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import loading.LoadResult
import social.manager.BlockStatus
import social.manager.RelationshipAction
import kotlinx.coroutines.flow.asStateFlow
import social.player.SocialPlayer
import sections.SectionType
import sections.SocialPlayerSection
import socialplayers.SocialErrorState
import socialplayers.SocialPlayersViewModel

// Sample lists used by the previews.
val populatedPlayerList: PersistentList<SocialPlayerSection> = persistentListOf(
    SocialPlayerSection(
        SectionType.MyFriend,
        null,
        persistentListOf(SocialPlayer(emptyList(), BlockStatus.CONNECTED)),
        6
    )
)

/**
 * Same MyFriend section as populatedPlayerList, but built with persistentListOf() in place of the player
 * argument. PlayerCardPreviewEmpty uses it.
 */
val emptyPlayerList: PersistentList<SocialPlayerSection> = persistentListOf(
    SocialPlayerSection(SectionType.MyFriend, null, persistentListOf(), 6)
)

/**
 *  Creates the blocked players screen shell and injects data to the content composable
 */
@Composable
fun CalreVelScreen(
    viewModel: SocialPlayersViewModel,
    modifier: Modifier = Modifier
) {
    // The event handlers and appView are read directly instead of being collected. For
    // clEventHandler, the current value is taken here rather than passing the holder on.
    val feedUiEventHandler = viewModel.uiEventHandler
    val maturityEventHandler = viewModel.clEventHandler.value
    val appView = viewModel.appView

    // asStateFlow() gives a read-only view of each mutable flow. collectAsStateWithLifecycle then
    // collects only while the lifecycle is at least STARTED, starting from the flow's current
    // value.
    val isLoading by viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle()
    val hasInitializedProperly by viewModel.hasInitializedProperly.asStateFlow().collectAsStateWithLifecycle()
    val showPlayerInfo by viewModel.showPlayerInfo.asStateFlow().collectAsStateWithLifecycle()
    val showSelection by viewModel.showSelection.asStateFlow().collectAsStateWithLifecycle()
    val showError by viewModel.showError.asStateFlow().collectAsStateWithLifecycle()
    // socialPlayerSection is collected as a plain Flow, so it needs an initial value. It stays
    // null until the first emission and becomes an empty list below.
    val socialPlayerSection by viewModel.socialPlayerSection.collectAsStateWithLifecycle(initialValue = null)

    val socialPlayerBottomSheet by viewModel.socialPlayerBottomSheet.asStateFlow().collectAsStateWithLifecycle()

    // Each confirmation sheet state arrives paired with an AppView, and both are passed down
    // unchanged.
    val blockPlayerConfirmationBottomSheet by viewModel.blockPlayerConfirmationBottomSheet.asStateFlow()
        .collectAsStateWithLifecycle()

    val reportPlayerConfirmationBottomSheet by viewModel.reportPlayerConfirmationBottomSheet.asStateFlow()
        .collectAsStateWithLifecycle()

    // Nested map from a String key to a LoadResult for each RelationshipAction. It is forwarded as
    // is, and an empty map simply has no entries.
    val playersActionLoadingStates by viewModel.playersActionLoadingStates.asStateFlow().collectAsStateWithLifecycle()

    // A null section becomes persistentListOf() instead of being wrapped, so the content never receives null.
    val socialPlayerList = socialPlayerSection?.let { persistentListOf(it) } ?: persistentListOf()

    // withTestTag adds the screen's test tag to the caller's modifier before it goes down to the
    // content.
    CalreVelContent(
        modifier = withTestTag(modifier, "test_tag_blocked_players_screen"),
        showPlayerInfo = showPlayerInfo,
        isLoading = isLoading,
        hasInitializedProperly = hasInitializedProperly,
        showSelection = showSelection,
        showError = showError,
        socialPlayerList = socialPlayerList,
        uiEventHandler = feedUiEventHandler,
        clEventHandler = maturityEventHandler,
        appView = appView,
        socialPlayerBottomSheet = socialPlayerBottomSheet,
        blockPlayerConfirmationBottomSheet = blockPlayerConfirmationBottomSheet,
        reportPlayerConfirmationBottomSheet = reportPlayerConfirmationBottomSheet,
        playersActionLoadingStates = playersActionLoadingStates
    )
}

/**
 * The stateless half of the screen takes only values, so previews can call it with fixed data and
 * no view model.
 */
@Composable
fun CalreVelContent(
    showPlayerInfo: Boolean,
    isLoading: Boolean,
    hasInitializedProperly: Boolean,
    showSelection: Boolean,
    showError: SocialErrorState,
    socialPlayerList: PersistentList<SocialPlayerSection>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    socialPlayerBottomSheet: BottomSheetState,
    blockPlayerConfirmationBottomSheet: Pair<AppView, BottomSheetState>,
    reportPlayerConfirmationBottomSheet: Pair<AppView, BottomSheetState>,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>,
    modifier: Modifier = Modifier,
) {
    // The title, enableIconWithDescription = false and allowlistExceededMaxPlayers = true are
    // fixed here for every caller. The banner slot gets BlockingInfoText and the empty-list slot
    // gets NoCalreVelText, both through CalreVelComposables.
    BaseSocialListScreen(
        title = "Blocked Players",
        isLoading = isLoading,
        hasInitializedProperly = hasInitializedProperly,
        showSelection = showSelection,
        showError = showError,
        showPlayerInfo = showPlayerInfo,
        socialPlayerList = socialPlayerList,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        playerBottomSheet = socialPlayerBottomSheet,
        blockPlayerConfirmationBottomSheet = blockPlayerConfirmationBottomSheet,
        reportPlayerConfirmationBottomSheet = reportPlayerConfirmationBottomSheet,
        playersActionLoadingStates = playersActionLoadingStates,
        modifier = modifier,
        enableIconWithDescription = false,
        allowlistExceededMaxPlayers = true,
        allowlistMaxPlayersBanner = CalreVelComposables.blockingInfoLambda,
        noPlayersTextComposableLambda = CalreVelComposables.noCalreVelLambda
    )
}
