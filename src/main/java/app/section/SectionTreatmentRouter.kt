/*
 * Picks how a server-supplied section is drawn in Compose by reading the __typename of its
 * sectionTreatment and dispatching to a matching renderer. RoutedSection is the entry point: three
 * known typename strings go to StandardSectionRenderer, BillboardSectionRenderer or
 * RenderServerElement. Every other value, including a null treatment, falls back to
 * RenderTextSection. Each path receives the same renderer, context, element and content slot
 * unchanged.
 */
package app.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import app.design.text.RenderColoredText
import app.lazyitems.ElementRenderer
import app.theme.TypographyStyle

object SectionTreatmentRouter {
    /**
     * Fallback layout that shows the treatment's typename itself as a heavy subtitle, then the
     * section body, stacked in one Column.
     */
    @Composable
    private fun RenderTextSection(
        renderer: ElementRenderer,
        context: RenderContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit
    ) {
        androidx.compose.foundation.layout.Column {
            val sectionData = serverElement.data
            val sectionTreatment = sectionData.sectionTreatment
            // A null treatment becomes an empty string here, so the text call always receives a
            // non-null value.
            val treatmentName = sectionTreatment?.__typename ?: ""

            RenderColoredText(
                text = treatmentName,
                style = TypographyStyle.SubtitleHeavy,
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 6.dp)
                    .fillMaxWidth()
            )

            // Called after the heading inside the same Column, so the body is placed below it.
            renderServerElement(renderer, context, serverElement, content)
        }
    }

    @Composable
    fun RoutedSection(
        renderer: ElementRenderer,
        context: RenderContext,
        serverElement: ServerElementSectionData,
        content: @Composable () -> Unit
    ) {
        val sectionData = serverElement.data
        val sectionTreatment = sectionData.sectionTreatment
        // Kept nullable; a null typename matches none of the string branches and lands in the else
        // fallback.
        val treatmentName = sectionTreatment?.__typename

        // Route to the treatment renderer based on treatment name
        when (treatmentName) {
            "PinotStandardSectionTreatment" -> {
                StandardSectionRenderer.RenderStandardSection(
                    renderer,
                    context,
                    serverElement,
                    content
                )
            }
            "PinotBillboardSectionTreatment" -> {
                BillboardSectionRenderer.renderServerElement(
                    renderer,
                    context,
                    serverElement,
                    content
                )
            }
            "PinotMultiHeadlineSectionTreatment" -> {
                // Unlike the two branches above, this one calls a top-level RenderServerElement
                // rather than a method on a renderer object.
                RenderServerElement(
                    renderer,
                    context,
                    serverElement,
                    content
                )
            }
            else -> {
                // Default fallback to text section for unrecognized treatments
                RenderTextSection(
                    renderer,
                    context,
                    serverElement,
                    content
                )
            }
        }
    }
}
