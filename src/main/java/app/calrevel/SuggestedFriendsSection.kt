/*
 * Builds the Add Friends screen from a SuggestedFriendsViewModel. It collects the loading, error,
 * pending-action, suggestion and search-result flows with lifecycle awareness and passes them to
 * BaseSocialListScreen along with the view model's handlers and appView. The inputFieldContent
 * slot holds a search field drawn by renderSearchField, which is given the latest searchResult.
 * The player, block and report sheets are always passed hidden, and selection and player info are
 * turned off.
 */
package app.calrevel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sections.PlayerRelationship
import app.sections.SectionData
import app.search.ui.renderSearchField
import app.sociallist.SuggestedFriendsViewModel
import bottomsheet.HiddenBottomSheetState
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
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
        // The handlers and appView are read once per composition. clHandler is taken from
        // clEventHandlerState.value rather than through a delegate.
        val uiHandler = viewModel.uiEventHandler
        val clHandler = viewModel.clEventHandlerState.value
        val screenView = viewModel.appView

        // showInitialLoading feeds isLoading directly and hasInitializedProperly negated, so
        // exactly one of them is true.
        val showInitialLoading by viewModel.showInitialLoading.collectAsStateWithLifecycle()
        val errorState by viewModel.errorState.collectAsStateWithLifecycle()
        // Collected without an initialValue and handed unchanged to playersActionLoadingStates.
        val requests by viewModel.playersActionLoadingStates.collectAsStateWithLifecycle()
        // Starts from an empty list until the stored suggestions arrive.
        val sections by viewModel.suggestedSection.collectAsStateWithLifecycle(initialValue = persistentListOf())
        // Has no initialValue, unlike sections, so the flow supplies its current value. It is read
        // only inside the inputFieldContent lambda, where it becomes the field's third argument.
        val searchResult by viewModel.searchResult.collectAsStateWithLifecycle()

        // The caller's modifier is passed through unchanged, with no test tag added, unlike the
        // friends list screen.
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
            // The search by game handle (SuggestedFriendsListContent): past the width threshold a 10 dp gap, else 20 dp.
            inputFieldContent = {
                renderSearchField(uiHandler, Modifier.fillMaxWidth().padding(vertical = if (overWidthThreshold()) 10.dp else 20.dp), searchResult)
            },
        )
    }
}
