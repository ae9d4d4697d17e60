/*
 * Holds the card's state as StateFlows that the activity collects, and turns UI events into state
 * changes. The player is loaded once on the IO dispatcher. Dropdown clicks open the block or
 * report sheet, confirmations start server calls, and most other events set finished. Each
 * action's progress is kept per player and action: EmptyResult while running, then
 * SuccessLoadResult or FailedResult.
 */
package com.netflix.games.social

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.OnBlockConfirmationBottomSheetDismiss
import app.events.OnBlockPlayerConfirmedClick
import app.events.OnDropDownBlockPlayerClick
import app.events.OnDropDownReportPlayerClick
import app.events.ReportDataEvent
import app.social.ReportPlayerActionLambda
import social.player.ReportPlayerData
import app.events.SheetDismissEvent
import app.social.BlockPlayerActionLambda
import kotlinx.collections.immutable.toPersistentMap
import loadresult.IdleResult
import app.graphql.types.NGPPlayerInput
import app.social.SocialUiAgentImpl
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loadresult.EmptyResult
import loadresult.FailedResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import presence.PlayerLookup
import social.manager.BlockStatus
import social.manager.RelationshipAction
import social.manager.toPlayer
import social.player.PlayerAvailability
import social.player.SocialPlayer

/**
 * The in-game player card's state: the player (stored for the profile, else looked up on the server),
 * the actions in flight on them, and which sheet shows. The card's events come back through [uiEventHandler].
 */
class InGameSocialViewModel(private val agent: SocialUiAgentImpl, val playerId: String) : ViewModel() {
    val parentView = AppView.gameSocialInGamePlayerCard
    val player = MutableStateFlow<LoadResult>(EmptyResult)
    /**
     * Keyed by player id, then by action; replaced whole on each change, so collectors see a new
     * map.
     */
    val playersActionLoadingStates =
        MutableStateFlow<ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>>(persistentMapOf())

    /** The block confirmation sheet's parent view and player; IdleResult while it is closed. */
    val blockSheet = MutableStateFlow<Pair<AppView, LoadResult>>(AppView.UNKNOWN to IdleResult)

    /** The report sheet's parent view and player; IdleResult while it is closed. */
    val reportSheet = MutableStateFlow<Pair<AppView, LoadResult>>(AppView.UNKNOWN to IdleResult)

    /** The panel is done: the activity ends. */
    val finished = MutableStateFlow(false)
    val clEventHandler = ClEventHandler { Log.d(TAG, "cl event $it") }
    val uiEventHandler: UiEventHandler = UiEventHandler { event ->
        Log.d(TAG, "ui event $event")
        // Dispatches by event type. A dismiss carrying onSuccessEvent is handled again as that
        // event; a dismiss without one ends the panel. The dropdowns open their sheet with
        // player.value as it is now, which is EmptyResult while loading and still counts as open,
        // since only IdleResult means closed. Any unlisted event ends the panel.
        when (event) {
            is SheetDismissEvent -> if (event.onSuccessEvent == null) finished.value = true else uiEventHandler.onUiEvent(event.onSuccessEvent)
            is OnDropDownBlockPlayerClick -> blockSheet.value = event.parentView to player.value
            is OnBlockPlayerConfirmedClick -> block(event.playerId)
            is OnDropDownReportPlayerClick -> reportSheet.value = event.parentView to player.value
            is ReportDataEvent -> report(event.data)
            is OnBlockConfirmationBottomSheetDismiss -> finished.value = true
            else -> finished.value = true
        }
    }

    init {
        // The IO dispatcher keeps the database read and the server lookup off the main thread; the
        // load is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { player.value = load() }
    }

    /** Blocks the player on the server; the block sheet follows its state. */
    private fun block(id: String) {
        setState(id, RelationshipAction.BLOCK, EmptyResult)
        viewModelScope.launch(Dispatchers.IO) {
            // A null userAgent gives a null result, which is handled like a failed call.
            val result = agent.userAgent?.let { BlockPlayerActionLambda(agent, id)(it) }
            if (result?.data == null) Log.w(TAG, "block $id failed: ${result?.error}")
            // Success means the response had data. Example: blocking "p1" moves its BLOCK entry
            // from EmptyResult to SuccessLoadResult("p1").
            setState(id, RelationshipAction.BLOCK, if (result?.data != null) SuccessLoadResult(id) else FailedResult(null))
        }
    }

    /** Sends the report to the server; the report sheet follows its state. */
    private fun report(data: ReportPlayerData) {
        // Same flow as block, but under REPORT, so a block and a report on one player are tracked
        // apart.
        setState(data.id, RelationshipAction.REPORT, EmptyResult)
        viewModelScope.launch(Dispatchers.IO) {
            val result = agent.userAgent?.let { ReportPlayerActionLambda(data, agent)(it) }
            if (result?.data == null) Log.w(TAG, "report ${data.id} failed: ${result?.error}")
            setState(data.id, RelationshipAction.REPORT, if (result?.data != null) SuccessLoadResult(data.id) else FailedResult(null))
        }
    }

    private fun setState(playerId: String, action: RelationshipAction, state: LoadResult) {
        // Merges one action's state into the player's inner map, creating that map when absent and
        // keeping every other entry; update retries on concurrent changes, so the two IO
        // coroutines don't lose writes.
        playersActionLoadingStates.update { states ->
            (states + (playerId to ((states[playerId] ?: persistentMapOf()) + (action to state)).toPersistentMap())).toPersistentMap()
        }
    }

    private suspend fun load(): LoadResult {
        // Without a user agent or a current profile, the load fails before any server call.
        val user = agent.userAgent ?: return FailedResult(null)
        val profile = user.currentProfileGuid ?: return FailedResult(null)
        // The profile's stored social players are checked first; a playerId match skips the
        // server.
        agent.socialDatabaseEventsApi.getPlayer(profile).firstOrNull { it.playerId == playerId }?.let { return SuccessLoadResult(it.toPlayer()) }
        val found = PlayerLookup(user.graphQLRepository, profile, NGPPlayerInput(Optional.Present(playerId), Optional.Absent), BlockStatus.NONE).execute()
        val invite = found.data ?: return FailedResult(null).also { Log.w(TAG, "player $playerId: ${found.error}") }
        // ONLINE maps to Available and any other presence maps to Offline; the remaining fields
        // come from the lookup, with an empty list and a trailing null.
        return SuccessLoadResult(SocialPlayer(invite.playerId, invite.handle, invite.avatar,
            if (invite.presence == PresenceStatus.ONLINE) PlayerAvailability.Available else PlayerAvailability.Offline,
            emptyList(), invite.state, invite.statusText, invite.gameId, null))
    }

    private companion object {
        const val TAG = "InGameSocialViewModel"
    }
}
