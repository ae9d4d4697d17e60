/*
 * Renders sections through SectionTreatmentRouter and checks which header each treatment produces,
 * the order the texts appear in and which test tags are set. A helper builds each section, reusing
 * the id as both section ids and titling it "Title <id>". The content is a plain Text passed as
 * the trailing lambda. render returns the root whose texts and semantics nodes the assertions
 * read.
 */
package app.section

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.catalog.model.PinotSectionData
import app.catalog.model.SectionHeader
import app.catalog.model.SectionHeaderAdapter
import app.catalog.model.SectionTreatment
import app.lazyitems.ElementRenderer
import app.theme.all
import app.theme.render
import app.theme.texts
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import androidx.compose.material3.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okio.Buffer

@RunWith(RobolectricTestRunner::class)
class SectionRoutingTest {
    /**
     * An ElementRenderer with no overrides, so only its defaults apply.
     */
    private val renderer = object : ElementRenderer {}
    /**
     * An unlocked context that doesn't suppress a trailing item and drops every UI event.
     */
    private val context = object : RenderContext {
        override val isLocked = false
        override val suppressTrailingItem = false
        override suspend fun emitUiEvent(event: UiEvent) {}
    }

    /**
     * Only the id, title and treatment vary; all other section fields are null.
     */
    private fun section(id: String, treatment: SectionTreatment?) = ServerElementSectionData.CarouselSectionData(
        PinotSectionData("PinotSection", id, id, null, null, "Title $id", treatment, null, null, null, null, null),
        "req-1", 0, "edge-$id", null,
    )

    // Each treatment picks its section renderer: standard (titled header), multi-headline (headline and
    // sub-headline), billboard (no header), any other name (the name as a plain title); the content follows.
    @Test
    fun sectionsAreRoutedByTheirTreatment() {
        val sections = listOf(
            section("s1", SectionTreatment("PinotStandardSectionTreatment", null)),
            section("s2", SectionTreatment("PinotMultiHeadlineSectionTreatment", SectionHeader("H", "h2", null, "Fresh picks", "New this week"))),
            section("s3", SectionTreatment("PinotBillboardSectionTreatment", null)),
            section("s4", SectionTreatment("PinotShelfTreatment", null)),
        )
        val root = render {
            Column { sections.forEach { s -> SectionTreatmentRouter.RoutedSection(renderer, context, s) { Text("content ${s.data.id}") } } }
        }
        // s3 adds no header text, so its content follows straight on. s4's unknown treatment shows
        // the treatment name, not its section title.
        assertEquals(
            listOf("Title s1", "content s1", "Fresh picks", "New this week", "content s2", "content s3", "PinotShelfTreatment", "content s4"),
            root.texts(),
        )
        // Tags read "<treatment>_s:<id>"; the section with the unknown treatment carries none.
        val tags = root.all().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertEquals(
            listOf("PinotStandardSectionTreatment_s:s1", "PinotMultiHeadlineSectionTreatment_s:s2", "PinotBillboardSectionTreatment_s:s3"),
            tags,
        )
    }

    // A multi-headline section whose hero image asks for a scrim shows it: with no headline, the scrim's band alone
    // stands above the section's content.
    @Test
    fun aMultiHeadlineSectionShowsTheScrimItsHeroImageAsksFor() {
        // Parsed through the generated adapter, so the header carries orientation metadata asking
        // for the scrim at the top in both orientations.
        val header = SectionHeaderAdapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("""{"__typename":"PinotMultiHeadlineSectionTreatment",
            "id":"h2","banner":null,"headline":null,"subHeadline":null,"orientationMetadata":[
            {"orientation":"PORTRAIT","showScrimAtTop":true},{"orientation":"LANDSCAPE","showScrimAtTop":true}]}""")), CustomScalarAdapters.Empty)
        val root = render { SectionTreatmentRouter.RoutedSection(renderer, context, section("s2", SectionTreatment("PinotMultiHeadlineSectionTreatment", header))) { Text("content s2") } }
        // single fails unless exactly one node's first text is the content.
        val content = root.all().single { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "content s2" }
        assertTrue(content.boundsInRoot.top > 0f)
    }
}
