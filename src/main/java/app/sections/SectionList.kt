package app.sections

import androidx.compose.foundation.lazy.c0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.foundation.lazy.y_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.p_2
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import social.player.PlayerListItem

/**
 * The index is ignored, so a row's key depends only on its item and not on its position.
 */
fun itemKey(index: Int, friendItem: PlayerListItem): Any = friendItem.key

@Suppress("UNCHECKED_CAST")
fun app.sections.SectionList(
    sectionData: SectionData,
    playersActionLoadingStates: Map<*, *>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    lazyListState: c0_2,
    onRowImpression: Function2<PlayerListItem, PlayerRelationship, Unit>,
    headerCallback: Function1<PlayerRelationship, Unit>?,
    modifier: p_2,
    modifiable: Boolean
) {
    // The header row is only emitted when the section has a title.
    val headerText = sectionData.headerText
    if (headerText != null) {
        this.c(
            "header: " + sectionData.sectionType,
            "header row",
            c_2.c(
                -1507094042,
                true,
                SectionHeaderContent(sectionData, headerCallback, modifier, headerText, modifiable)
            ) as Function3<d_2, t_2, Int, Unit>
        )
    }
    // Rows are emitted only when the list is modifiable or the section is always expanded;
    // otherwise at most the header row appears.
    if (modifiable || sectionData.alwaysExpanded) {
        val items = sectionData.items
        // The same item list feeds the key provider, describer and renderer, so all three see the
        // same indices.
        val itemKeyFunction: (Int, PlayerListItem) -> Any = ::itemKey
        s(
            items.size,
            ItemKeyProvider(itemKeyFunction, items),
            PlayerRowDescriber(items, sectionData),
            c_2.c(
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
            ) as Function4<d_2, Int, t_2, Int, Unit>
        )
    }
}
