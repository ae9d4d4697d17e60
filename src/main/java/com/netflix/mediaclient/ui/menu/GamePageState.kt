package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.StateFlow

/** Where a load of the games page or of one of its sections stands. */
enum class LoadingState { IDLE, LOADING, SUCCESS, ERROR }

/** The games page: the page the server gave (its request), its load state and its sections' states. */
data class GamePageState(
    val data: GamePage? = null,
    val pageStatus: LoadingState = LoadingState.IDLE,
    val gameSectionsStates: List<GameSectionState> = emptyList(),
)

/** One section of the games page: its games (with its cursor and paging) and its load state. */
data class GameSectionState(
    val data: GameSection,
    val loadingState: LoadingState = LoadingState.IDLE,
)

/** A request for more games of one section: the page's request, the section's cursor, its row and its end cursor. */
data class FetchMoreGamesBySectionParams(
    val targetUid: String,
    val sectionCursor: String,
    val gamesCount: Int,
    val discoveryUid: String?,
)

/** The games page's model: its state, its loads and the games' clicks and impressions. */
interface GamePageViewModel {
    val gamePageState: StateFlow<GamePageState>

    fun fetchGamePage()

    fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams)

    fun onGameClicked(graphQLGame: GraphQLGame)

    fun onGameImpression(gameTrackingInfo: GameTrackingInfo)
}
