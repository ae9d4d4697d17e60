package app.lazyitems

import com.apollographql.apollo3.api.Fragment

/** Finds the renderer for an element, or null when none is known. */
interface RendererLookup {
    fun <T : Fragment.Data, U : DataProvider> findRenderer(element: DataProvider): TypedElementRenderer<T, U>?
}
