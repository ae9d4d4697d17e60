/*
 * Builds the friends list screen from a FriendsViewModel. It collects the loading, error,
 * pending-action and section flows with lifecycle awareness, then hands them to
 * BaseSocialListScreen together with the view model's handlers and appView. The same handlers and
 * appView also go into AddFriendsButtonContent and SocialListActionContent, wrapped as composable
 * lambdas, so the header button, the empty state and the list all report through one
 * UiEventHandler. The player, block and report sheets are always passed hidden, and selection and
 * player info are turned off.
 */
package app.calrevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import compose.helpers.composableAs
import app.sections.PlayerRelationship
import app.sections.SectionData
import app.sociallist.FriendsViewModel
import bottomsheet.HiddenBottomSheetState
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.util.withTestTag
import kotlinx.collections.immutable.persistentListOf
import social.manager.BlockStatus
import social.player.MyFriendItem
import social.player.SocialPlayer

/**
 * Manages the rendering of the friend list section.
 */
object FriendsListScreen {
    private val _demoSections: List<SectionData> = listOf(
        SectionData(
            sectionType = PlayerRelationship.MyFriend,
            headerText = "Friends",
            items = persistentListOf(
                MyFriendItem(socialPlayer =
                    SocialPlayer(
                        emptyList(),
                        BlockStatus.CONNECTED,
                    )
                )
            ),
        )
    )

    private val _demoSections1: List<SectionData> = listOf(
        SectionData(
            sectionType = PlayerRelationship.MyFriend,
            headerText = "Friends",
            items = persistentListOf(),
        )
    )

    // ---- Show ----

    @Composable
    fun showFriendsList(
        viewModel: FriendsViewModel,
        modifier: Modifier = Modifier,
    ) {
        // uiHandler, clHandler and screenView are read once per composition and shared by the list
        // and both content blocks built below.
        val uiHandler = viewModel.uiEventHandler
        // Read through .value once, not through a by delegate like the flows below. The same
        // instance goes to the list and to the button content.
        val clHandler = viewModel.clEventHandlerState.value
        val screenView = viewModel.appView

        // showInitialLoading feeds isLoading directly and hasInitializedProperly negated, so
        // exactly one of the two is true on any composition.
        val showInitialLoading by viewModel.showInitialLoading.collectAsStateWithLifecycle()
        val errorState by viewModel.errorState.collectAsStateWithLifecycle()
        // Collected without an initialValue, so the flow supplies its own current value. It is
        // passed unchanged as playersActionLoadingStates.
        val requests by viewModel.playersActionLoadingStates.collectAsStateWithLifecycle()
        // Starts from an empty list until the stored lists arrive.
        val listItems by viewModel.friendSections.collectAsStateWithLifecycle(initialValue = persistentListOf())

        // The Add Friends button heads the list; the empty state's action sends the same OnAddFriendsClick.
        BaseSocialListScreen(
            title = "Friends",
            isLoading = showInitialLoading,
            hasInitializedProperly = !showInitialLoading,
            showSelection = false,
            showError = errorState,
            showPlayerInfo = false,
            socialPlayerList = listItems,
            uiEventHandler = uiHandler,
            clEventHandler = clHandler,
            appView = screenView,
            playerBottomSheet = HiddenBottomSheetState,
            blockPlayerConfirmationBottomSheet = AppView.UNKNOWN to HiddenBottomSheetState,
            reportPlayerConfirmationBottomSheet = AppView.UNKNOWN to HiddenBottomSheetState,
            playersActionLoadingStates = requests,
            modifier = withTestTag(modifier, "test_tag_friends_list_screen"),
            allowlistExceededMaxPlayers = true,
            allowlistMaxPlayersBanner = composableAs(composableLambda(currentComposer, 2036788993, true,
                AddFriendsButtonContent(uiEventHandler = uiHandler, clEventHandler = clHandler, appView = screenView))),
            noPlayersTextComposableLambda = composableAs(composableLambda(currentComposer, -572278368, true, SocialListActionContent(uiEventHandler = uiHandler))),
        )
    }
}
