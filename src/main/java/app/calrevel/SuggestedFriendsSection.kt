package app.calrevel

import androidx.compose.runtime.t_2
import androidx.compose.runtime.w2_2
import androidx.compose.ui.p_2
import androidx.lifecycle.compose.a_2
import app.sections.PlayerRelationship
import app.sections.SectionData
import app.sociallist.ShowErrorState
import app.sociallist.SuggestedFriendsViewModel
import app.state.LoadResult
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import kotlinx.collections.immutable.d_2
import kotlinx.collections.immutable.g_2
import kotlinx.coroutines.flow.k_2
import social.manager.BlockStatus
import social.player.MyFriendItem
import social.player.SocialPlayer

// ---- Init ----

object SuggestedFriendsSection {
    private val _demoSections: List<SectionData> = listOf(
        SectionData(
            playerRelationship = PlayerRelationship.SuggestedFriend,
            heroTitle = "Suggested Friends",
            sectionContent = kotlinx.collections.immutable.a_2.H(
                *arrayOf(
                    MyFriendItem(socialPlayer = SocialPlayer(
                        socialPlayerTypes = emptyList(),
                        blockState = BlockStatus.NONE,
                    ))
                )
            ),
            sectionSize = 4,
        )
    )

    // ---- Show ----

    fun showSuggestedFriends(
        viewModel: SuggestedFriendsViewModel,
        modifier: p_2?,
        changed: Int,
        defaults: Int,
        composer: t_2,
        @Suppress("UNUSED_PARAMETER") recomposeChanged: Int,
    ) {
        // Sets the lowest bit of changed before it goes through w2_2.a; defaults is passed on
        // unchanged.
        renderSuggestedFriends(viewModel, modifier, composer, w2_2.a(changed or 1), defaults)
    }

    fun renderSuggestedFriends(
        viewModel: SuggestedFriendsViewModel,
        modifier: p_2?,
        composer: t_2,
        changed: Int,
        defaults: Int,
    ) {
        val t = composer.o(1222404505)

        // Falls back to the empty modifier when the caller left it out
        val activeModifier = if (defaults and 2 != 0) p_2.a_5 else modifier

        val uiHandler = viewModel.uiEventHandler
        // Throws if the handler state holds anything other than a ClEventHandler.
        val clHandler = viewModel.clEventHandlerState.value as ClEventHandler
        val screenView = viewModel.appView

        // Each flow gets its own state holder; the trailing 8 and 7 are identical for every call.
        val showAddFriendsState       = a_2.d(k_2.m(viewModel.showAddFriends), null, null, null, t, 8, 7)
        val showEmptyMessageState     = a_2.d(k_2.m(viewModel.showEmptyMessage), null, null, null, t, 8, 7)
        val showInitialLoadingState   = a_2.d(k_2.m(viewModel.showInitialLoading), null, null, null, t, 8, 7)
        val showProfileLoadingState   = a_2.d(k_2.m(viewModel.showProfileLoading), null, null, null, t, 8, 7)
        val showErrorStateState       = a_2.d(k_2.m(viewModel.errorState), null, null, null, t, 8, 7)
        val requestsListState         = a_2.d(k_2.m(viewModel.requests), null, null, null, t, 8, 7)
        val pendingUnblockState       = a_2.d(k_2.m(viewModel.pendingUnblock), null, null, null, t, 8, 7)
        val sentRequestsState         = a_2.d(k_2.m(viewModel.sentRequests), null, null, null, t, 8, 7)
        val sectionsState             = a_2.d(k_2.m(viewModel.filteredRequests), null, null, null, t, 8, 7)
        // Starts from null, so no section exists until the first emission.
        val onNavigateForwardState    = a_2.b(
            viewModel.suggestedSection, null, null, null, null,
            t, 56, 14
        )
        val showFriendsLoadingState   = a_2.d(k_2.m(viewModel.searchResult), null, null, null, t, 8, 7)

        // May be null before the first emission; handled just below.
        val socialPlayerSections = onNavigateForwardState.value as SectionData?

        val sectionsByType: g_2<SectionData> = if (socialPlayerSections == null) {
            // A null section becomes an empty list, never a list holding null.
            kotlinx.collections.immutable.a_2.G()
        } else {
            kotlinx.collections.immutable.a_2.H(*arrayOf(socialPlayerSections))
        }

        // These casts throw if a flow emits null or another type; the view model must always
        // supply values of these types.
        val showAddFriends      = showAddFriendsState.value as Boolean
        val showEmptyMessage    = showEmptyMessageState.value as Boolean
        val showProfileLoading  = showProfileLoadingState.value as Boolean
        val errorState          = showErrorStateState.value as ShowErrorState
        val showInitialLoading  = showInitialLoadingState.value as Boolean
        val requests            = requestsListState.value as LoadResult
        val unblocking          = pendingUnblockState.value as Pair<*, *>
        val acknowledging       = sentRequestsState.value as Pair<*, *>
        val processed           = sectionsState.value as d_2<*>

        // The key is fixed for this call site and differs from the other content blocks, so each
        // slot stays distinct.
        val inputFieldContent: androidx.compose.runtime.internal.a_2 =
            androidx.compose.runtime.internal.c_2.b(
                t,
                -299689914,
                true,
                SuggestedFriendsListContent(
                    uiEventHandler = uiHandler,
                    friendsState = showFriendsLoadingState,
                ),
            )

        // Loading, scrolling and the other flags are passed through exactly as read above; no flag
        // is derived here.
        BaseSocialListScreen(
            title = "Add Friends",
            showOverlay = showAddFriends,
            isLoading = showEmptyMessage,
            isProfileLoading = showProfileLoading,
            showError = errorState,
            canScroll = showInitialLoading,
            sectionList = sectionsByType,
            uiEventHandler = uiHandler,
            clEventHandler = clHandler,
            appView = screenView,
            loadResult = requests,
            pendingUnblock = unblocking,
            acknowledgedRequests = acknowledging,
            filteredRequests = processed,
            modifier = activeModifier,
            enableOverlay = false,
            enableLoading = true,
            compactMode = false,
            inputFieldContent = inputFieldContent,
            actionButtonContent = null,
            composer = t,
            changed = 6,
            mask0 = (changed shl 9 and 0xE000) or 0x6180000,
            mask1 = 688128,
        )

        // A null result means no restart is registered and the method just returns.
        val scopeUpdate = t.s()
            ?: return
        // The restart uses the original changed and defaults, so defaults still forces the empty
        // modifier on the next pass.
        scopeUpdate.a { restartComposer, restartChanged ->
            showSuggestedFriends(
                viewModel,
                activeModifier,
                changed,
                defaults,
                restartComposer,
                restartChanged,
            )
        }
    }
}
