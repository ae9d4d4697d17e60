/*
 * Checks the games menu page query built by GamesPageRequest. It checks the variables it writes,
 * the part of the document that asks for sections, and how a response parses. Sections are read
 * only when the page's typename is the default games SDK page; another page type leaves the games
 * page section null. dataOf and variablesOf run the operation's own adapters without a client.
 */
package gamespage

import app.graphql.operations.dataOf
import app.graphql.operations.variablesOf
import app.graphql.types.ArtworkParams
import app.pinot.SdkMenuPageQuery
import com.apollographql.apollo3.api.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The games menu page query as the menu's page fetcher sends it, and its default page read back. */
class GamesPageRequestTest {
    /**
     * Every ArtworkParams argument is Optional.Absent, so no artwork size is written into the
     * variables; the same object serves both artwork parameters.
     */
    private val size = Optional.Absent.let { ArtworkParams(it, it, it, it, it) }

    @Test
    fun menuPageSectionsOnlyFromTheDefaultGamesPage() {
        // Asks for 20 first entities, which shows up as first_entities 20 next to the options
        // built from SdkMenuPageQuery's capabilities.
        val request = GamesPageRequest(20, size, size, SdkMenuPageQuery.loadMenuPage(SdkMenuPageQuery))
        // The menu's capabilities (SdkMenuPageQuery): three sections at most, carousels of games 100 a page.
        val games = """{"base":{"entityTreatment":{"entityKinds":{"base":{"canHandleEntityKinds":["GAME"]}}},"pageSize":100}}"""
        assertEquals("""{"options":{"pageCapabilities":{"base":{"capabilitiesBySection":{"sections":{"base":{"capabilitiesBySectionTreatment":""" +
            """{"pinotStandard":$games,"pinotMultiHeadline":$games}}}},"maxTotalSections":3,"viewportWidthInBoxshots":3}}},"first_entities":20}""",
            variablesOf(request))
        // The document must select sections only inside the PinotDefaultGamesSdkPage fragment.
        assertTrue(request.document().contains("pinotGamesSdkMenuPage(options: \$options) { __typename ... on PinotDefaultGamesSdkPage { __typename sections"))

        val data = dataOf(request, """{"pinotGamesSdkMenuPage":{"__typename":"PinotDefaultGamesSdkPage","sections":{"totalCount":1,"edges":[
            {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":{"__typename":"PinotCreatorHomeSection"}}],
            "pageInfo":{"startCursor":null,"endCursor":"c1","hasNextPage":true,"hasPreviousPage":false}},
            "trackingInfo":{"__typename":"PinotGamesSdkPageTrackingInfo","requestId":"r1","gameId":"81","gameUnifiedEntityId":"g81"}}}""")
        // The default page's data is reached through gamesPageSection and then discoveryPage.
        val page = data.pinotGamesSdkMenuPage!!.gamesPageSection!!.discoveryPage
        assertEquals(true, page.sections!!.pageInfo.hasNextPage)
        assertEquals("e1", page.sections!!.edges!![0]!!.edge.id)

        // Another page type, PinotDefaultGamesSdkHomePage, leaves gamesPageSection null, so only
        // the default games page yields sections.
        val other = dataOf(request, """{"pinotGamesSdkMenuPage":{"__typename":"PinotDefaultGamesSdkHomePage"}}""")
        assertNull(other.pinotGamesSdkMenuPage!!.gamesPageSection)
    }
}
