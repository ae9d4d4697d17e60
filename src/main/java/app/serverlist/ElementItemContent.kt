/*
 * Renders one lazy-list item for a server element by passing it to the renderer from the default
 * provider, and skips when the changed flags allow.
 */
package app.serverlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.helpers.Constants
import compose.helpers.ElementRenderer
import sectionmap.ServerElement

internal class ElementItemContent(
    private val serverElement: ServerElement,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The cast fails at runtime if the provider returns any other renderer type.
        val renderer = Constants.DEFAULT_PROVIDER.getRenderer() as ElementRenderer
        renderer.renderEntity(
            entity = serverElement,
            modifier = Modifier,
            composer = composer,
            changed = 48,
        )
    }
}
