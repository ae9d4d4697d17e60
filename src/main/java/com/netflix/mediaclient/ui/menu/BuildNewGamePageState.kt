/*
 * Converts a successful discovery result into a GamePageState: the tracking request id becomes the
 * GamePage, usable edges become sections wrapped as IDLE states, and a missing request id or
 * section list logs an error and returns an ERROR page.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.network.DiscoveryPageResult
import sections.createGameSection

internal suspend fun MenuSettingsViewModel.newGamePageState(
    result: DiscoveryPageResult.Success,
): GamePageState {
    val page =
        result.page.pinotSectionListPageSummary.trackingInfo?.requestId?.let { GamePage(it) }
            ?: run {
                discoveryCl.logError(kAY(""))
                return GamePageState(pageStatus = LoadingState.ERROR)
            }

    // Edges without a section, or whose section cannot be built, are skipped; a missing list is an error.
    val sections = result.page.sections?.edges
        ?.mapIndexedNotNull { pos, sectionEdge ->
            val edge = sectionEdge?.edge
            // pos is the index in the full edge list, so skipped edges leave gaps in the positions
            // given to sections.
            edge?.node?.section?.let { createGameSection(page.requestId, edge.cursor, it, pos) }
        }
        ?: run {
            discoveryCl.logError(kAY(""))
            return GamePageState(pageStatus = LoadingState.ERROR)
        }

    val sectionStates: List<GameSectionState> =
        sections
            .map {
                GameSectionState(data = it, loadingState = LoadingState.IDLE)
            }
    return GamePageState(
        data = page,
        pageStatus = LoadingState.IDLE,
        gameSectionsStates = sectionStates,
    )
}
