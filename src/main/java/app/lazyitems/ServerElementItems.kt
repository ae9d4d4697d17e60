package app.lazyitems

import androidx.compose.foundation.lazy.d_2
import androidx.compose.foundation.lazy.y_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.p_2
import com.apollographql.apollo3.api.k0_2
import com.netflix.depp.api.RenderContext

object ServerElementItems {
    /**
     * Adds [element] as one item of [scope], keyed by the element and typed by its class name.
     */
    @JvmStatic
    fun <U : k0_2.a_2, T : DataProvider> renderItem(
        elementRenderer: ServerElementRenderer,
        renderer: ElementRenderer,
        context: RenderContext,
        element: T,
        scope: y_2,
        modifier: p_2,
    ): KeyedStore {
        // The element itself is the item key, so elements in one scope must be distinct. The class
        // simple name is the content type, so items of one class share a type.
        scope.c(
            element,
            element::class.simpleName,
            c_2.c(-978826289, true, { _: d_2, composer: t_2, changed: Int ->
                // Skip when nothing changed and the composer may skip
                if ((changed and 0x51) == 16 && composer.p()) {
                    // A masked value of 16 means the flags report no change; b0 skips and keeps
                    // the previous output.
                    composer.b0()
                } else {
                    elementRenderer.render(renderer, context, element, modifier, composer, 0)
                }
            }) as Function3<d_2, t_2, Int, Unit>
        )

        // The same shared instance is returned for every element, whatever was rendered.
        return EmptyStore
    }
}
