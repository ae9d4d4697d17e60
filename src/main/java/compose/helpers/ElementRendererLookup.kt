package compose.helpers

import app.catalog.model.EntityData
import app.catalog.model.PinotSectionData
import app.catalog.model.PinotSectionListPage
import app.lazyitems.DataProvider
import app.lazyitems.RendererLookup
import app.lazyitems.TypedElementRenderer
import com.apollographql.apollo3.api.Fragment

/**
 * Chooses a renderer by the runtime type of the element's source: a page goes to the page renderer
 * (ServerPageRenderer), a section to the section renderer, an entity to the entity renderer. Any
 * other source type yields null.
 */
class ElementRendererLookup : RendererLookup {
    override fun <T : Fragment.Data, U : DataProvider> findRenderer(
        element: DataProvider
    ): TypedElementRenderer<T, U>? {
        val source: Fragment.Data = element.getSource()
        // Checks run in this order, and the first matching type wins.
        val renderer: Any? =
            if (source is PinotSectionListPage) {
                Providers.modifierScope.value
            } else if (source is PinotSectionData) {
                Providers.layoutState.value
            } else if (source is EntityData) {
                Providers.semantics.value
            } else {
                null
            }
        // T and U are not verified here. A mismatch with the caller's types only fails where the
        // renderer is used.
        @Suppress("UNCHECKED_CAST")
        return renderer as TypedElementRenderer<T, U>?
    }
}
