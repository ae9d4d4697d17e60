package app.lazyitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RenderContext
import compose.helpers.LazyItemHelper
import compose.helpers.composableAs

object ServerElementItems {
    /**
     * Adds [element] as one item of [scope], keyed by the element and typed by its class name.
     */
    @JvmStatic
    fun <U : Fragment.Data, T : DataProvider> renderItem(
        elementRenderer: ElementRenderer2,
        renderer: ElementRenderer,
        context: RenderContext,
        element: T,
        scope: LazyListScope,
        modifier: Modifier,
    ): KeyedStore {
        // The element's hash is the item key (Android saves an item's state under its key, which must
        // fit in a Bundle), so elements in one scope must be distinct. The class simple name is the
        // content type, so items of one class share a type.
        LazyItemHelper.item(scope,
            element.hashCode(),
            element::class.simpleName,
            composableAs<Function3<LazyItemScope, Composer, Int, Unit>>(composableLambdaInstance(-978826289, true, { _: LazyItemScope, composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer may skip
                if ((changed and 0x51) == 16 && composer.skipping) {
                    // A masked value of 16 means the flags report no change; b0 skips and keeps
                    // the previous output.
                    composer.skipToGroupEnd()
                } else {
                    elementRenderer.render(renderer, context, element, modifier, composer, 0)
                }
            }))
        )

        // The same shared instance is returned for every element, whatever was rendered.
        return EmptyStore
    }
}
