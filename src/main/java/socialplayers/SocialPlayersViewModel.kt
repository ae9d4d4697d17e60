/*
 * Turns the agent's blocked-player list into one SocialPlayerSection for the screen, and runs the
 * unblocks that screen events ask for. Collecting socialPlayerSection stores each emitted list in
 * blocked and clears the loading flags. An OnUnblockClick looks the player up in that list, marks
 * the player loading, calls the server on the IO dispatcher and, on success, updates the stored
 * entry. Per-player progress lives in playersActionLoadingStates, keyed by player id and then by
 * action.
 */
package socialplayers

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.OnUnblockClick
import app.social.SocialUiAgentImpl
import bottomsheet.BottomSheetState
import bottomsheet.HiddenBottomSheetState
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.FailedResult
import loading.LoadResult
import loading.LoadingResult
import loading.SuccessLoadResult
import presence.UnblockPlayerOperation
import sections.SectionType
import sections.SocialPlayerSection
import social.manager.RelationshipAction
import social.manager.toPlayer

/**
 * The blocked players screen's state: the profile's stored blocked players, and the unblocks in flight.
 * An unblock goes to the server first; once it answers success the player is stored unblocked and leaves the list.
 */
class SocialPlayersViewModel(private val agent: SocialUiAgentImpl) : ViewModel() {
    val appView = AppView.blockPlayer
    /**
     * Starts true and becomes false at the first list the section flow emits, so it stays true
     * while nothing collects that flow.
     */
    val isLoading = MutableStateFlow(true)
    val hasInitializedProperly = MutableStateFlow(false)
    val showPlayerInfo = MutableStateFlow(false)
    val showSelection = MutableStateFlow(false)
    val showError = MutableStateFlow(SocialErrorState(false, null, null, 0))
    val socialPlayerBottomSheet = MutableStateFlow<BottomSheetState>(HiddenBottomSheetState)
    val blockPlayerConfirmationBottomSheet = MutableStateFlow<Pair<AppView, BottomSheetState>>(AppView.UNKNOWN to HiddenBottomSheetState)
    val reportPlayerConfirmationBottomSheet = MutableStateFlow<Pair<AppView, BottomSheetState>>(AppView.UNKNOWN to HiddenBottomSheetState)
    /**
     * Maps player id to action to progress. This class writes only the UNBLOCK action, and a
     * player with no entry has had no unblock started.
     */
    val playersActionLoadingStates =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>>(persistentMapOf())
    val clEventHandler = MutableStateFlow(ClEventHandler { Log.d(TAG, "cl event $it") })

    /**
     * Holds the last list emitted by the section flow. unblock finds entries only here, so a click
     * before the first emission, or for a player no longer listed, does nothing.
     */
    private var blocked: List<SocialPlayerEntry> = emptyList()

    /**
     * The onEach step runs in whoever collects this flow, so blocked and the flags change only
     * while the flow is collected. The section's count is the list's size: three entries give
     * three players and a count of 3.
     */
    val socialPlayerSection: Flow<SocialPlayerSection?> = agent.observeBlockedList()
        .onEach { blocked = it; isLoading.value = false; hasInitializedProperly.value = true }
        .map { SocialPlayerSection(SectionType.Blocked, null, it.map { entry -> entry.toPlayer() }.toPersistentList(), it.size) }

    val uiEventHandler = UiEventHandler { event -> if (event is OnUnblockClick) unblock(event.playerId) }

    private fun unblock(playerId: String) {
        val entry = blocked.firstOrNull { it.playerId == playerId } ?: return
        // Set before the coroutine starts, so the loading state exists before any network work
        // begins.
        setState(playerId, LoadingResult)
        viewModelScope.launch(Dispatchers.IO) {
            // With no repository the result is null, and the unblock takes the failure branch.
            val result = agent.graphQLRepositoryHolder.graphQLRepository?.let { UnblockPlayerOperation(it, playerId).execute() }
            if (result != null && result.isSuccess) {
                agent.socialDatabaseEventsApi.unblock(entry)
                setState(playerId, SuccessLoadResult)
            } else {
                Log.w(TAG, "unblock $playerId failed: ${result?.error}")
                setState(playerId, FailedResult(null))
            }
        }
    }

    /**
     * Rebuilds the maps instead of editing them. The player's other actions are kept and only
     * UNBLOCK is replaced, e.g. {p1: {UNBLOCK: Loading}} becomes {p1: {UNBLOCK: Success}}. update
     * retries on a concurrent change, so calls from the main and IO threads don't overwrite each
     * other.
     */
    private fun setState(playerId: String, state: LoadResult) {
        playersActionLoadingStates.update { states ->
            (states + (playerId to ((states[playerId] ?: persistentMapOf()) + (RelationshipAction.UNBLOCK to state)).toPersistentMap())).toPersistentMap()
        }
    }

    private companion object {
        const val TAG = "SocialPlayersViewModel"
    }
}
