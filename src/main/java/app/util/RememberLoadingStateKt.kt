/*
 * Renders a server-driven section in two ways. createItem adds a gallery section to the lazy list
 * as its own items through addSectionItems, and adds any other section as one item through
 * ServerElementItems.renderItem. render draws a section directly in the given composer. Section
 * wraps the content in the section's treatment from SectionTreatmentRouter, picks a layout by
 * section type and hands each child element back to the ElementRouter.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.model.PinotSectionData
import app.lazyitems.DataProvider
import app.lazyitems.ElementRenderer
import app.lazyitems.ElementRouter
import app.lazyitems.KeyedStore
import app.lazyitems.ServerElementItems
import app.lazyitems.TypedElementRenderer
import app.scroll.SectionScrollEffect
import app.section.SectionTreatmentRouter
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import compose.helpers.invokeComposable

/**
 * The section renderer: a server-driven section in the page's list under the header of its treatment. A gallery
 * adds its header and rows of three as list items; any other section is one item: a carousel's entities in a row
 * that pages at its end, a list's in a column, a single-item or zero-item section its header alone.
 */
class RememberLoadingStateKt : TypedElementRenderer<PinotSectionData, ServerElementSectionData> {
    /**
     * Assumes the renderer is an ElementRouter and the provider a ServerElementSectionData; other
     * types throw ClassCastException.
     */
    override fun render(renderer: ElementRenderer, context: RenderContext, provider: DataProvider, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer) { Section(renderer as ElementRouter, context, provider as ServerElementSectionData, modifier) }

    /**
     * Galleries are split so that their rows become separate items of the page's list; every other
     * section type becomes a single keyed item.
     */
    override fun createItem(router: ElementRouter, context: RenderContext, data: ServerElementSectionData, itemScope: LazyListScope,
                            modifier: Modifier.Companion): KeyedStore =
        if (data is ServerElementSectionData.GalleryItemSectionData) itemScope.addSectionItems(router, context, data)
        else ServerElementItems.renderItem<PinotSectionData, ServerElementSectionData>(this, router, context, data, itemScope, modifier)
}

@Composable
private fun Section(router: ElementRouter, context: RenderContext, section: ServerElementSectionData, modifier: Modifier) = Box(modifier) {
    SectionTreatmentRouter.RoutedSection(router, context, section) {
        // Sections of any other type draw nothing beyond what the treatment adds.
        when (section) {
            is ServerElementSectionData.CarouselSectionData -> {
                // The row state is remembered across recompositions, and SectionScrollEffect reads
                // this same state object.
                val rowState = rememberLazyListState()
                LazyRow(state = rowState, contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each child element is rendered by the router with no changed flags.
                    items(section.items) { router.renderElement(context, it, currentComposer, 0) }
                }
                SectionScrollEffect(context, section, rowState)
            }
            is ServerElementSectionData.ListItemSectionData -> Column { section.items.forEach { router.renderElement(context, it, currentComposer, 0) } }
            is ServerElementSectionData.GalleryItemSectionData -> Column { section.items.forEach { router.renderElement(context, it, currentComposer, 0) } }
            else -> {}
        }
    }
}
