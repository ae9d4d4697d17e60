package app.calrevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sections.PlayerRelationship
import app.sections.SectionData
import app.sociallist.SuggestedFriendsViewModel
import bottomsheet.HiddenBottomSheetState
import com.netflix.cl.model.AppView
import kotlinx.collections.immutable.persistentListOf
import social.manager.BlockStatus
import social.player.MyFriendItem
import social.player.SocialPlayer

// ---- Init ----

object SuggestedFriendsSection {
    private val _demoSections: List<SectionData> = listOf(
        SectionData(
            sectionType = PlayerRelationship.SuggestedFriend,
            headerText = "Suggested Friends",
            items = persistentListOf(
                MyFriendItem(socialPlayer = SocialPlayer(
                    emptyList(),
                    BlockStatus.NONE,
                ))
            ),
        )
    )

    // ---- Show ----

    /** The Add Friends screen: the suggested players, each with its invite button. */
    @Composable
    fun showSuggestedFriends(
        viewModel: SuggestedFriendsViewModel,
        modifier: Modifier = Modifier,
    ) {
        val uiHandler = viewModel.uiEventHandler
        val clHandler = viewModel.clEventHandlerState.value
        val screenView = viewModel.appView

        val showInitialLoading by viewModel.showInitialLoading.collectAsStateWithLifecycle()
        val errorState by viewModel.errorState.collectAsStateWithLifecycle()
        val requests by viewModel.playersActionLoadingStates.collectAsStateWithLifecycle()
        // Starts from an empty list until the stored suggestions arrive.
        val sections by viewModel.suggestedSection.collectAsStateWithLifecycle(initialValue = persistentListOf())

        BaseSocialListScreen(
            title = "Add Friends",
            isLoading = showInitialLoading,
            hasInitializedProperly = !showInitialLoading,
            showSelection = false,
            showError = errorState,
            showPlayerInfo = false,
            socialPlayerList = sections,
            uiEventHandler = uiHandler,
            clEventHandler = clHandler,
            appView = screenView,
            playerBottomSheet = HiddenBottomSheetState,
            blockPlayerConfirmationBottomSheet = AppView.UNKNOWN to HiddenBottomSheetState,
            reportPlayerConfirmationBottomSheet = AppView.UNKNOWN to HiddenBottomSheetState,
            playersActionLoadingStates = requests,
            modifier = modifier,
        )
    }
}
