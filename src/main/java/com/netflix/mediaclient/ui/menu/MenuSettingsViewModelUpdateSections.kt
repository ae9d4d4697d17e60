/*
 * Merges one fetched page of a discovery section into a list of section states and returns a new
 * list in the same order. A page with no games is logged as an error and marks the matching state
 * ERROR; otherwise its games are appended and the state returns to IDLE. Non-matching states are
 * kept as they are.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.discovery.models.GameSection
import com.netflix.games.discovery.network.DiscoverySectionResult

import kotlinx.coroutines.CoroutineScope

import sectionmapping.GameSectionMapper

internal class MenuSettingsViewModelUpdateSections(
    private val sectionKey: String,
    private val sectionId: String,
    private val sectionResult: DiscoverySectionResult,
    private val limit: Int,
    private val viewModel: MenuSettingsViewModel,
    private val sectionStates: List<GameSectionState>
) {

    operator fun invoke(
        scope: CoroutineScope
    ) : List<GameSectionState> {
        // The cast assumes the result is Success; any other result type throws ClassCastException
        // here, before any state is touched.
        val discoverySection = GameSectionMapper.toGameSection(
            sectionKey,
            sectionId,
            (sectionResult as DiscoverySectionResult.Success).section,
            limit
        )

        val list = mutableListOf<GameSectionState>()
        if (discoverySection.gameList.isEmpty()) {
            viewModel.discoveryCl.logError(kAY(""))

            // A state matches when its sectionCursor equals sectionId; every matching state is
            // updated, and if none match the list comes back unchanged.
            sectionStates.forEach { state ->
                list.add(
                    if (state.data.sectionCursor == sectionId) {
                        state.copy(loadingState = LoadingState.ERROR)
                    } else {
                        state
                    }
                )
            }
        } else {
            sectionStates.forEach { state ->
                list.add(
                    if (state.data.sectionCursor == sectionId) {
                        // Existing games come first and the new page is appended, so 10 loaded
                        // games plus a page of 5 gives 15.
                        val newCells = state.data.gameList.toMutableList()
                        newCells.addAll(discoverySection.gameList)

                        // Cursor, treatment, display string and totalCount stay from the old
                        // state; only hasNextPage and endCursor come from the new page.
                        val section =
                            GameSection(
                                sectionCursor = state.data.sectionCursor,
                                sectionTreatment = state.data.sectionTreatment,
                                displayString = state.data.displayString,
                                gameList = newCells,
                                totalCount = state.data.totalCount,
                                hasNextPage = discoverySection.hasNextPage,
                                endCursor = discoverySection.endCursor
                            )
                        state.copy(data = section, loadingState = LoadingState.IDLE)
                    } else {
                        state
                    }
                )
            }
        }
        return list
    }
}
