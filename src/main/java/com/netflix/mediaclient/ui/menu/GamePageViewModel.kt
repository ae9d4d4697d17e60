package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.models.GraphQLGame
import kotlinx.coroutines.flow.StateFlow

/** What the games page (app/games/cards GamePageScreen) reads and calls; the menu's view model is one. */
interface GamePageViewModel {
    val gamePageState: StateFlow<GamePageState>

    fun fetchGamePage()

    fun fetchMoreGamesForSection(fetchParams: FetchMoreGamesBySectionParams)

    fun onGameClicked(graphQLGame: GraphQLGame)

    fun onGameImpression(gameTrackingInfo: GameTrackingInfo)
}
