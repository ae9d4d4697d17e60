package com.netflix.mediaclient.ui.menu

import app.catalog.model.PinotSectionListPage
import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.models.GameSection

/** Loading state of the games page and of each of its sections. */
enum class LoadingState { LOADING, ERROR, SUCCESS, IDLE }

/** The games page: its status, the fetched page, its request and its sections' states. */
data class GamePageState(
    val pageStatus: LoadingState = LoadingState.IDLE,
    val homePageState: PinotSectionListPage? = null,
    val data: GamePage? = null,
    val gameSectionsStates: List<GameSectionState> = emptyList(),
)

/** One row of the games page and the loading state of its next games. */
data class GameSectionState(
    val data: GameSection,
    val loadingState: LoadingState = LoadingState.IDLE,
) {
    val sectionLoadingState: LoadingState
        get() = loadingState
}

/** The page's request, the section's cursor, its position among the shown sections and its end cursor. */
data class FetchMoreGamesBySectionParams(
    val requestId: String,
    val sectionCursor: String,
    val sectionIndex: Int,
    val endCursor: String?,
)
