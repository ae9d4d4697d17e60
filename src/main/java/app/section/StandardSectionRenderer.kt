/*
 * Draws a section in the standard layout: a vertical Column holding an optional padded title
 * followed by the section body. The caller's modifier applies only to the Column, while the title
 * carries its own padding and test tag.
 */
package app.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.mediaclient.util.testTag
import app.design.text.RenderColoredText
import app.lazyitems.ElementRenderer
import app.theme.TypographyStyle

object StandardSectionRenderer {
    @Composable
    fun RenderStandardSection(
        renderer: ElementRenderer,
        context: RenderContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = modifier
        ) {
            // Render section header with displayString
            val sectionData = serverElement.data
            val sectionTitle = sectionData.displayString
            // When displayString is null no header is drawn, but the body below still renders, so
            // the section shows content only.
            if (sectionTitle != null) {
                // The test tag joins a fixed prefix with the section id, so id 42 gives
                // PinotStandardSectionTreatment_s:42 and UI tests can find each section's title
                // separately.
                RenderColoredText(
                    text = sectionTitle,
                    style = TypographyStyle.SubtitleHeavy,
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            top = 4.dp,
                            end = 12.dp,
                            bottom = 6.dp
                        )
                        .fillMaxWidth()
                        .testTag("PinotStandardSectionTreatment_s:${serverElement.data.id}")
                )
            }

            renderServerElement(renderer, context, serverElement, content)
        }
    }
}
