package app.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lazyitems.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.mediaclient.util.testTag

/** A billboard section: no header of its own (its billboard entity carries the title), its content full width. */
object BillboardSectionRenderer {
    @Composable
    fun renderServerElement(
        renderer: ElementRenderer,
        context: RenderContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().testTag("PinotBillboardSectionTreatment_s:${serverElement.data.id}")) {
            app.section.renderServerElement(renderer, context, serverElement, content)
        }
    }
}
