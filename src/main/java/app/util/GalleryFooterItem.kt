/*
 * Renders a gallery section's footer as a lazy-list item. The whole section goes to the renderer
 * taken from Constants.DEFAULT_PROVIDER, which must be an ElementRenderer for the cast to succeed.
 * invoke only forwards to renderFooter.
 */
package app.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import compose.helpers.Constants
import compose.helpers.ElementRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

internal class GalleryFooterItem(
    private val section: ServerElementSectionData
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderFooter(scope)
    }

    /** The section's loading form from the shared renderer, with an empty Modifier. */
    @Composable
    fun renderFooter(scope: LazyItemScope) {
        (Constants.DEFAULT_PROVIDER.getRenderer() as ElementRenderer).renderEntity(
            section,
            Modifier,
            currentComposer,
            0
        )
    }
}
