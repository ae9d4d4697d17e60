/*
 * Declares the entry points that render a list element into a LazyListState, or a single element
 * with or without a Modifier. Each entry point takes Compose's composer and changed bitmask as its
 * last parameters.
 */
package app.lazyitems

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.netflix.depp.api.RenderContext

/** Renders server elements through the renderer found for each (compiler-output signatures). */
interface ElementRouter : ElementRenderer {
    fun renderListElement(context: RenderContext, listElement: DataProvider, listState: LazyListState, composer: Composer, changed: Int)

    /**
     * The element may be null.
     */
    fun renderElement(rendererContext: RenderContext, element: DataProvider?, composer: Composer, changed: Int)

    fun renderElementWithModifier(rendererContext: RenderContext, element: DataProvider?, modifier: Modifier, composer: Composer, changed: Int)
}
