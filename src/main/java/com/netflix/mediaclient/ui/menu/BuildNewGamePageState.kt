package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GamePage
import com.netflix.games.discovery.network.DiscoveryNetwork
import sections.createGameSection

internal suspend fun MenuSettingsViewModel.buildNewGamePageState(
    result: DiscoveryNetwork.DiscoveryPageResult.PageSuccess,
): GamePageState {
    val page =
        result.page.pageInfo?.trackingInfo?.requestId?.let { GamePage(it) }
            ?: run {
                discoveryCl.logError(kAY(""))
                return GamePageState(pageLoadingState = LoadingState.ERROR)
            }

    // Edges without a section, or whose section cannot be built, are skipped; a missing list is an error.
    val sections = result.page.slots?.edges
        ?.mapIndexedNotNull { pos, edge ->
            edge.node?.section?.let { createGameSection(page.requestId, edge.cursor, it, pos) }
        }
        ?: run {
            discoveryCl.logError(kAY(""))
            return GamePageState(pageLoadingState = LoadingState.ERROR)
        }

    val sectionStates: List<GameSectionState> =
        sections
            .map {
                GameSectionState(section = it, loadingState = LoadingState.IDLE)
            }
    return GamePageState(
        page = page,
        pageLoadingState = LoadingState.IDLE,
        sectionStates = sectionStates,
    )
}
