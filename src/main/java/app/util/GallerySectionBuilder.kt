/*
 * Builds the scrolling layout of a gallery section. renderGallerySection creates a LazyColumn
 * whose content comes from addSectionItems: one header item routed through SectionTreatmentRouter,
 * then rows of three entities. addSectionItems returns EncodedStrings when a trailing item is
 * wanted and EmptyStore otherwise, and the caller appends a GalleryFooterItem only on
 * EncodedStrings. The same list state goes to SectionScrollEffect so it can follow the column's
 * scrolling.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.helpers.PinotElementRouter
import app.lazyitems.ElementRenderer
import androidx.compose.runtime.currentComposer
import app.lazyitems.EmptyStore
import app.lazyitems.EncodedStrings
import app.lazyitems.KeyedStore
import app.scroll.SectionScrollEffect
import app.section.SectionTreatmentRouter
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Every row reports the same content type, so the lazy list can reuse one row's composition for
 * another.
 */
private fun rowContentType(it: List<*>): Any = "GalleryRow"

@Composable
fun renderGallerySection(
    renderer: ElementRenderer,
    context: RenderContext,
    serverElement: ServerElementSectionData.GalleryItemSectionData,
) {
    // The state is remembered, so the scroll position survives recomposition, and it is shared
    // with SectionScrollEffect.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        state = listState
    ) {
        // Only a result equal to EncodedStrings adds the footer. EmptyStore adds nothing after the
        // rows.
        if (addSectionItems(renderer, context, serverElement) == EncodedStrings) {
            item {
                GalleryFooterItem(serverElement)(this)
            }
        }
    }

    SectionScrollEffect(context, serverElement, listState)
}

fun LazyListScope.addSectionItems(
    renderer: ElementRenderer,
    context: RenderContext,
    serverElement: ServerElementSectionData.GalleryItemSectionData,
): KeyedStore {
    // The header is always the first item, ahead of every row.
    item {
        SectionTreatmentRouter.RoutedSection(renderer, context, serverElement) {}
    }

    // Entities are laid out three per row; short rows are filled with spacers.
    items(serverElement.items.chunked(3), contentType = ::rowContentType) { list ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Each entity box gets weight 1, so the entities in a row split its width equally
            // after the 6dp gaps.
            list.forEach { data ->
                Box(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .weight(1f, true),
                    propagateMinConstraints = true
                ) {
                    (renderer as PinotElementRouter).renderElement(context, data, currentComposer, 0)
                }
            }

            // For example, 7 items chunk into rows of 3, 3 and 1. The last row gets diff = 2
            // weighted spacers, so its single entity keeps a third of the width like the full
            // rows.
            val diff = 3 - list.size
            for (it in 0 until diff) {
                Spacer(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .weight(1f, true)
                )
            }
        }
    }

    // A trailing item (the section's loading form) is requested only when the section has a next
    // page and the context does not suppress it.
    if (serverElement.endCursor != null && !context.suppressTrailingItem) {
        return EncodedStrings
    }
    return EmptyStore
}
