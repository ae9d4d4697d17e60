/*
 * Renders sectioned social players in a LazyColumn, or the caller's defaultContent when there are
 * sections but all of them are empty. The column starts with a header item, either the supplied
 * composable or an empty placeholder. Then each non-empty section adds a spacer and hands its rows
 * to SectionList. Expansion per section type is kept in a remembered snapshot state map, which
 * SectionList's toggle callback flips. Row-presented events report a list-wide row index built
 * from the cumulative sizes of the earlier sections.
 */
package app.sections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.events.SocialPlayerRowPresented
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import loading.LoadResult
import social.manager.RelationshipAction

/**
 * Adds a dummy item to the LazyColumn.
 * This keeps the scrolling position in the LazyColumn.
 */
private fun LazyListScope.addDummyItem() {
    // The key is constant, so the first slot keeps the same identity across recompositions, and
    // the content draws nothing.
    item(key = "SocialPlayersList - Dummy item to keep scrolling position", contentType = "Dummy item") { }
}

@Composable
public fun renderSocialPlayersList(
    socialPlayersListData: List<SectionData>,
    playersActionLoadingStates: Map<String, ImmutableMap<RelationshipAction, LoadResult>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
    defaultContent: (@Composable (Modifier) -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPaddingTop: Dp = 0.dp,
    contentPaddingBottom: Dp = 0.dp,
    composable: (@Composable () -> Unit)? = null,
) {
    // all() returns true on an empty list, which is why the next check also requires at least one
    // section.
    val isEmptyMap = socialPlayersListData.all { it.items.isEmpty() }
    // With no sections at all, this falls through to a LazyColumn holding only the header item;
    // defaultContent gets a fresh Modifier, not the caller's.
    if (socialPlayersListData.isNotEmpty() && isEmptyMap && defaultContent != null) {
        defaultContent(Modifier)
    } else {
        // Every section starts out expanded
        val isExpandedMap = remember {
            // remember has no keys, so only the first composition's section types get entries;
            // later sections are missing and read as expanded.
            val mapToList = socialPlayersListData.map { sectionData -> sectionData.sectionType to true }
            mapToList.toMutableStateMap()
        }
        LazyColumn(
            modifier = modifier.fillMaxSize().padding(horizontal = 12.dp),
            state = lazyListState,
            contentPadding = PaddingValues(top = contentPaddingTop, bottom = contentPaddingBottom),
        ) {
            if (composable != null) {
                item(key = "SocialPlayersList - Add friends", contentType = "Add friends type") {
                    composable()
                }
            } else {
                addDummyItem()
            }
            // Empty sections get no spacer and no rows, and the indices below count only the
            // sections that remain.
            val nonEmptySections = socialPlayersListData.filter { it.items.isNotEmpty() }
            // Number of players in all sections before the section at each index
            val itemCountMap = mutableMapOf<Int, Int>()
            // For section sizes 2, 5 and 3, the loop stores offsets 0, 2 and 7.
            var sectionStartCount = 0
            nonEmptySections.forEachIndexed { sectionIndex, section ->
                itemCountMap[sectionIndex] = sectionStartCount
                sectionStartCount += section.items.size
            }
            nonEmptySections.forEachIndexed { index, sectionData ->
                item(key = "SocialPlayersList - Section spacer: ${sectionData.sectionType}", contentType = "Spacer") {
                    // The first section gets a 0 dp spacer so it sits right under the header;
                    // every later one gets 20 dp.
                    Spacer(Modifier.size((if (index == 0) 0 else 20).dp))
                }
                val isExpanded = isExpandedMap[sectionData.sectionType] ?: true
                // The toggle callback flips the stored flag, treating a missing entry as expanded;
                // writing to the state map triggers recomposition with the new isExpanded.
                SectionList(
                    sectionData,
                    playersActionLoadingStates,
                    uiEventHandler,
                    clEventHandler,
                    appView,
                    lazyListState,
                    { socialPlayer, position ->
                        val rowIndex = (itemCountMap[index] ?: 0) + position
                        // With offsets 0, 2 and 7, position 1 in the second section gives rowIndex
                        // 3; header and spacer items are not counted.
                        clEventHandler.onClEvent(
                            SocialPlayerRowPresented(socialPlayer, appView, sectionData.sectionType, rowIndex)
                        )
                    },
                    { _ ->
                        isExpandedMap[sectionData.sectionType] = !(isExpandedMap[sectionData.sectionType] ?: true)
                    },
                    Modifier,
                    isExpanded,
                )
            }
        }
    }
}
