package app.calrevel

import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.p_2
import androidx.lifecycle.compose.a_2
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.util.testTag
import app.sections.PlayerRelationship
import app.sections.SectionData
import app.sociallist.FriendsViewModel
import app.sociallist.ShowErrorState
import app.state.LoadResult
import kotlinx.collections.immutable.d_2
import kotlinx.collections.immutable.g_2
import kotlinx.coroutines.flow.k_2
import social.manager.BlockStatus
import social.player.MyFriendItem
import social.player.SocialPlayer

/**
 * Manages the rendering of the friend list section.
 */
object FriendsListScreen {
    private val _demoSections: List<SectionData> = listOf(
        SectionData(
            playerRelationship = PlayerRelationship.MyFriend,
            heroTitle = "Friends",
            sectionContent = kotlinx.collections.immutable.a_2.H(
                *arrayOf(
                    MyFriendItem(socialPlayer =
                        SocialPlayer(
                            socialPlayerTypes = emptyList(),
                            blockState = BlockStatus.CONNECTED,
                        )
                    )
                )
            ),
            sectionSize = 4,
        )
    )

    private val _demoSections1: List<SectionData> = listOf(
        SectionData(
            playerRelationship = PlayerRelationship.MyFriend,
            heroTitle = "Friends",
            sectionContent = kotlinx.collections.immutable.a_2.G(),
            sectionSize = 4,
        )
    )

    // ---- Show ----

    fun showFriendsList(
        viewModel: FriendsViewModel,
        modifier: p_2?,
        changed: Int,
        defaults: Int,
        composer: t_2,
        @Suppress("UNUSED_PARAMETER") recomposeChanged: Int,
    ) {
        // Sets the lowest bit of changed before w2_2.a and forwards defaults as given.
        renderFriendsList(viewModel, modifier, composer, w2_2.a(changed or 1), defaults)
    }

    fun renderFriendsList(
        viewModel: FriendsViewModel,
        modifier: p_2?,
        composer: t_2,
        changed: Int,
        defaults: Int,
    ) {
        // The group key here differs from the suggested friends screen.
        val t = composer.o(-736083884)

        // Falls back to the empty modifier when the caller left it out
        val activeModifier = if (defaults and 2 != 0) p_2.a_5 else modifier

        val uiHandler = viewModel.uiEventHandler
        val clHandler = viewModel.clEventHandlerState.value as ClEventHandler
        val screenView = viewModel.appView

        val showAddFriendsState       = a_2.d(k_2.m(viewModel.showAddFriends), null, null, null, t, 8, 7)
        val showEmptyMessageState     = a_2.d(k_2.m(viewModel.showEmptyMessage), null, null, null, t, 8, 7)
        val showProfileLoadingState   = a_2.d(k_2.m(viewModel.showProfileLoading), null, null, null, t, 8, 7)
        val showErrorStateState       = a_2.d(k_2.m(viewModel.errorState), null, null, null, t, 8, 7)
        val showInitialLoadingState   = a_2.d(k_2.m(viewModel.showInitialLoading), null, null, null, t, 8, 7)
        val requestsListState         = a_2.d(k_2.m(viewModel.requests), null, null, null, t, 8, 7)
        val pendingUnblockState       = a_2.d(k_2.m(viewModel.pendingUnblock), null, null, null, t, 8, 7)
        val sentRequestsState         = a_2.d(k_2.m(viewModel.sentRequests), null, null, null, t, 8, 7)
        val sectionsState             = a_2.d(k_2.m(viewModel.filteredRequests), null, null, null, t, 8, 7)
        // Starts from an empty list, so the cast below never sees null.
        val onNavigateForwardState    = a_2.b(
            viewModel.friendSections, kotlinx.collections.immutable.a_2.G(), null, null, null,
            t, 56, 14
        )

        // Only the outer type is checked at runtime; the element type is taken on trust from
        // friendSections.
        val listItems = (onNavigateForwardState.value as g_2<*>).let { @Suppress("UNCHECKED_CAST") (it as g_2<SectionData>) }

        // Each cast throws if its flow emits null or another type.
        val showAddFriends      = showAddFriendsState.value as Boolean
        val showEmptyMessage    = showEmptyMessageState.value as Boolean
        val showProfileLoading  = showProfileLoadingState.value as Boolean
        val errorState          = showErrorStateState.value as ShowErrorState
        val showInitialLoading  = showInitialLoadingState.value as Boolean
        val requests            = requestsListState.value as LoadResult
        val unblocking          = pendingUnblockState.value as Pair<*, *>
        val acknowledging       = sentRequestsState.value as Pair<*, *>
        val processed           = sectionsState.value as d_2<*>

        // This screen supplies the Add Friends button where the suggested friends screen supplies
        // a search field.
        val inputFieldContent: androidx.compose.runtime.internal.a_2 =
            androidx.compose.runtime.internal.c_2.b(
                t,
                2036788993,
                true,
                AddFriendsButtonContent(
                    uiEventHandler = uiHandler,
                    clEventHandler = clHandler,
                    appView = screenView,
                ),
            )

        // Unlike the suggested friends screen, an action block is passed, so the empty state can
        // send OnAddFriendsClick.
        val actionButtonContent: androidx.compose.runtime.internal.a_2 =
            androidx.compose.runtime.internal.c_2.b(
                t,
                -572278368,
                true,
                SocialListActionContent(uiEventHandler = uiHandler),
            )

        BaseSocialListScreen(
            title = "Friends",
            showOverlay = showAddFriends,
            isLoading = showEmptyMessage,
            isProfileLoading = showProfileLoading,
            showError = errorState,
            canScroll = showInitialLoading,
            sectionList = listItems,
            uiEventHandler = uiHandler,
            clEventHandler = clHandler,
            appView = screenView,
            loadResult = requests,
            pendingUnblock = unblocking,
            acknowledgedRequests = acknowledging,
            filteredRequests = processed,
            modifier = testTag(activeModifier, "test_tag_friends_list_screen"),
            enableOverlay = false,
            enableLoading = false,
            compactMode = false,
            inputFieldContent = inputFieldContent,
            actionButtonContent = actionButtonContent,
            composer = t,
            changed = 6,
            mask0 = 905969664,
            mask1 = 229376,
        )

        // Returns without registering a restart when the result is null.
        val scopeUpdate = t.s()
            ?: return
        // The restart gets the resolved modifier plus the original changed and defaults.
        scopeUpdate.a { restartComposer, restartChanged ->
            showFriendsList(viewModel, activeModifier, changed, defaults, restartComposer, restartChanged)
        }
    }
}
