package app.util

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.helpers.DefaultSectionRenderer
import app.compose.helpers.SectionRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

internal class GalleryFooterItem(
    private val section: ServerElementSectionData.ListItemSectionData
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderFooter(scope)
    }

    /**
     * SectionRenderer.instance() must be a DefaultSectionRenderer, or this cast throws. The
     * section renders with an empty Modifier.
     */
    @Composable
    fun renderFooter(scope: LazyItemScope) {
        (SectionRenderer.instance() as DefaultSectionRenderer).renderEntity(
            section,
            Modifier
        )
    }
}
