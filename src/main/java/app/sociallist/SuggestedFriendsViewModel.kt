package app.sociallist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.InviteClickEvent
import app.events.SearchQueryEvent
import app.social.PlayerByHandleLambda
import app.social.SocialUiAgentImpl
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.EmptyResult
import loading.LoadResult
import loading.LoadingResult
import loading.SuccessLoadResult
import presence.InviteOperation
import sections.SectionType
import sections.SocialPlayerSection
import social.manager.RelationshipAction
import social.manager.toPlayer
import socialplayers.SocialErrorState

/**
 * The Add Friends screen's state: the players the server suggests (stored by the social agent's sync), and the
 * invitations in flight. An invitation goes to the server through the social agent, which stores the player as
 * invited once the server answers success.
 */
class SuggestedFriendsViewModel(private val agent: SocialUiAgentImpl) : ViewModel() {
    val appView = AppView.addFriendsButton
    val showInitialLoading = MutableStateFlow(true)
    val errorState = MutableStateFlow(SocialErrorState(false, null, null, 0))
    val playersActionLoadingStates =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>>(persistentMapOf())
    val clEventHandlerState = MutableStateFlow(ClEventHandler { Log.d(TAG, "cl event $it") })

    val suggestedSection: Flow<PersistentList<SocialPlayerSection>> = agent.observeSuggested().map { entries ->
        showInitialLoading.value = false
        persistentListOf(SocialPlayerSection(SectionType.SuggestedFriend, "Suggested Friends", entries.map { it.toPlayer() }.toPersistentList(), entries.size))
    }

    /** The last search by game handle: idle until one is asked, then waiting (EmptyResult), then the player or the failure. */
    val searchResult = MutableStateFlow<loadresult.LoadResult>(loadresult.IdleResult)

    val uiEventHandler = UiEventHandler { event ->
        when (event) {
            is InviteClickEvent -> invite(event.playerId)
            is SearchQueryEvent -> search(event.query)
            else -> Log.d(TAG, "ui event $event")
        }
    }

    /** Looks the player with [handle] up on the server (the agent stores a found one). */
    private fun search(handle: String) {
        searchResult.value = loadresult.EmptyResult
        viewModelScope.launch(Dispatchers.IO) {
            val result = agent.runIfSuccessful { PlayerByHandleLambda(agent, handle)(it) } as NetflixResult<*>
            searchResult.value = result.data?.let { loadresult.SuccessLoadResult(it) } ?: loadresult.FailedResult(result.error)
        }
    }

    private fun invite(playerId: String) {
        val user = agent.userAgent ?: return
        setState(playerId, LoadingResult)
        viewModelScope.launch(Dispatchers.IO) {
            val result = agent.fetchFromRepository(playerId, user, { repository, id -> InviteOperation(repository, id).execute() }) { store, entry -> store.sendInvite(entry) }
            if (!result.isSuccess) Log.w(TAG, "invite $playerId failed: ${result.error}")
            // A refused invitation leaves the player suggested, with the invite button back.
            setState(playerId, if (result.isSuccess) SuccessLoadResult else EmptyResult)
        }
    }

    private fun setState(playerId: String, state: LoadResult) {
        playersActionLoadingStates.update { states ->
            (states + (playerId to persistentMapOf<RelationshipAction, LoadResult>(RelationshipAction.INVITE to state))).toPersistentMap()
        }
    }

    private companion object {
        const val TAG = "SuggestedFriendsViewModel"
    }
}
