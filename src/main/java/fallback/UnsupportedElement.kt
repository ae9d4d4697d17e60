package fallback

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RenderContext
import compose.helpers.argOrDefault
import compose.helpers.invokeComposable

/** What a server element that no renderer knows shows: an empty box, so the page goes on without it. */
object UnsupportedElement {
    /** Compiler-output signature; bit 2 of [default] leaves [modifier] out. */
    fun render(context: RenderContext, source: Fragment.Data, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) { Box(argOrDefault(default, 2, modifier, null) ?: Modifier) }
}
