package app.sociallist

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.OnAddFriendsClick
import app.events.OnIncomingInviteAcceptClick
import app.events.OnIncomingInviteDeclineClick
import app.events.OnRemoveFriendClick
import app.social.DeclineInviteLambda
import app.social.RemoveFriendLambda
import app.social.AcceptInviteLambda
import app.social.SocialUiAgentImpl
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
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
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.EmptyResult
import loading.LoadResult
import loading.LoadingResult
import loading.SuccessLoadResult
import sections.SectionType
import sections.SocialPlayerSection
import social.manager.RelationshipAction
import social.manager.toPlayer
import socialplayers.SocialErrorState

/**
 * The friends screen's state: the profile's stored incoming invites and friends, and the actions in flight.
 * Accepting or declining an invite and removing a friend go to the server through the social agent, which
 * stores the player's new relationship once the server answers success.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class FriendsViewModel(private val agent: SocialUiAgentImpl) : ViewModel() {
    val appView = AppView.connectedPlayer
    val showInitialLoading = MutableStateFlow(true)
    /** The Add Friends screen (the suggested players) shows in place of the list. */
    val showAddFriends = MutableStateFlow(false)
    val errorState = MutableStateFlow(SocialErrorState(false, null, null, 0))
    val playersActionLoadingStates =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>>(persistentMapOf())
    val clEventHandlerState = MutableStateFlow(ClEventHandler { Log.d(TAG, "cl event $it") })

    val friendSections: Flow<PersistentList<SocialPlayerSection>> =
        // The friends' query starts once the invites' query has answered.
        agent.observeIncomingInvites().flatMapLatest { invites ->
            agent.observeConnected().map { friends ->
                showInitialLoading.value = false
                persistentListOf(section(SectionType.IncomingInvite, invites), section(SectionType.MyFriend, friends))
            }
        }

    val uiEventHandler = UiEventHandler { event ->
        when (event) {
            is OnIncomingInviteAcceptClick -> change(event.playerId, RelationshipAction.ACCEPT_INVITE) { AcceptInviteLambda(agent, event.playerId)(it) }
            is OnIncomingInviteDeclineClick -> change(event.playerId, RelationshipAction.DECLINE_INVITE) { DeclineInviteLambda(agent, event.playerId, it) }
            OnAddFriendsClick -> showAddFriends.value = true
            is OnRemoveFriendClick -> change(event.playerId, RelationshipAction.REMOVE_FRIEND) { RemoveFriendLambda(agent, event.playerId)(it) }
            else -> Log.d(TAG, "ui event $event")
        }
    }

    private fun section(type: SectionType, entries: List<SocialPlayerEntry>) =
        SocialPlayerSection(type, null, entries.map { it.toPlayer() }.toPersistentList(), entries.size)

    private fun change(playerId: String, action: RelationshipAction, call: suspend (UserAgent) -> NetflixResult<SocialOperationResult>) {
        val user = agent.userAgent ?: return
        setState(playerId, action, LoadingResult)
        viewModelScope.launch(Dispatchers.IO) {
            val result = call(user)
            if (!result.isSuccess) Log.w(TAG, "$action $playerId failed: ${result.error}")
            // A refused change leaves the player as they were, with their buttons back.
            setState(playerId, action, if (result.isSuccess) SuccessLoadResult else EmptyResult)
        }
    }

    private fun setState(playerId: String, action: RelationshipAction, state: LoadResult) {
        playersActionLoadingStates.update { states ->
            (states + (playerId to ((states[playerId] ?: persistentMapOf()) + (action to state)).toPersistentMap())).toPersistentMap()
        }
    }

    private companion object {
        const val TAG = "FriendsViewModel"
    }
}
