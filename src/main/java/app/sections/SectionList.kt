/*
 * Adds one section to a lazy list: an optional header row drawn by SectionItemContent, then, when
 * the section is modifiable or always expanded, one row per player item drawn by
 * SectionItemsRenderer. Player rows are keyed through itemKey, and the header's key is built from
 * the section type. The header callback, modifier and modifiable flag go to the header, while
 * loading states, event handlers, parent view, list state and the impression callback go to the
 * player rows.
 */
package app.sections

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import compose.helpers.composableAs
import kotlinx.collections.immutable.ImmutableMap
import loading.LoadResult
import social.manager.RelationshipAction
import social.player.SocialPlayer
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import social.player.PlayerListItem

/**
 * The index is ignored, so a row keeps its key when items shift position; keys must therefore be
 * unique across the whole list.
 */
fun itemKey(index: Int, friendItem: PlayerListItem): Any = friendItem.key

/** The section's rows in the list: its header row (a click toggles a section that is not always expanded), then its players' rows. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.SectionList(
    sectionData: SectionData,
    playersActionLoadingStates: Map<String, ImmutableMap<RelationshipAction, LoadResult>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    lazyListState: LazyListState,
    onRowImpression: Function2<SocialPlayer, Int, Unit>,
    headerCallback: Function1<PlayerRelationship, Unit>?,
    modifier: Modifier,
    modifiable: Boolean
) {
    // The header row is only emitted when the section has a title.
    val headerText = sectionData.headerText
    if (headerText != null) {
        // Sections of different types get distinct header keys, and every header shares the
        // content type "header row".
        item(
            "header: " + sectionData.sectionType,
            "header row",
            composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                -1507094042,
                true,
                SectionItemContent(sectionData, headerCallback, modifier, headerText, modifiable)
            ))
        )
    }
    // A section that is neither modifiable nor always expanded contributes only its header; with
    // alwaysExpanded false and modifiable false, no player rows appear even when items is
    // non-empty.
    if (modifiable || sectionData.alwaysExpanded) {
        val items = sectionData.items
        // The key argument of items() is IndexedItemMapper built over this function and the list,
        // and the content-type argument is PlayerRowDescriber.
        val itemKeyFunction: (Int, PlayerListItem) -> Any = ::itemKey
        this.items(
            items.size,
            IndexedItemMapper(itemKeyFunction, items),
            PlayerRowDescriber(items, sectionData),
            composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                -1091073711,
                true,
                SectionItemsRenderer(
                    items,
                    modifier,
                    lazyListState,
                    onRowImpression,
                    playersActionLoadingStates,
                    uiEventHandler,
                    clEventHandler,
                    parentView
                )
            ))
        )
    }
}
