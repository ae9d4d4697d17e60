/*
 * Checks the discovery home, section refresh and section-by-cursor queries. It looks at the
 * variables JSON the client builds, at parts of the query document, and at how pages, section
 * edges and game entities come back. The carousel helper builds one carousel section JSON that the
 * tests reuse. Missing required fields or a missing __typename make the parse fail.
 */
package app.graphql.operations

import app.pinot.PinotGamesDiscoveryHomeQuery
import com.apollographql.apollo3.api.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The discovery queries as the client sends them, and the pages, sections and entities read back. */
class DiscoveryOperationsTest {
    /**
     * The fields argument is spliced in just before loggingData and must end with a comma. Every
     * carousel built this way holds one edge to game 81, and its pageInfo has endCursor "p2" with
     * hasNextPage true.
     */
    private fun carousel(fields: String) = """{"__typename":"PinotCarouselSection",$fields"loggingData":{"trackId":7,"count":1},
        "displayString":"Games","sectionTreatment":{"__typename":"PinotStandardSectionTreatment"},"entities":{"__typename":"PinotEntityConnection","totalCount":9,
        "edges":[{"cursor":"x1","node":{"__typename":"PinotAppIconEntityTreatment","unifiedEntity":{"__typename":"Game","gameId":81,
        "detailsPageType":"UNKNOWN__","unifiedEntityId":"g81","title":"Chess","tags":[],"subGame":null},"onPress":null,"contextualArtwork":null}}],
        "pageInfo":{"endCursor":"p2","hasNextPage":true,"hasPreviousPage":false}}}"""

    @Test
    fun homePageSectionsAndEntities() {
        // Builds the page options from the home definition with the path "/games".
        val options = PinotGamesDiscoveryHomeQuery.createQuery(PinotGamesDiscoveryHomeQuery, "/games")
        // firstEntities is sent as "first_entities":10, and the absent entity cursor is left out,
        // so the variables end right after it.
        val home = PinotGamesSdkHomePageQuery(options, firstEntities = Optional.Present(10))
        // The home's capabilities (PinotGamesDiscoveryHomeQuery): 100 sections at most, the games' actions, and the path.
        val variables = variablesOf(home)
        // The variables are long, so they are checked in parts: their start, the section
        // capabilities, the game actions and their end.
        assertTrue(variables.startsWith("""{"options":{"pageCapabilities":{"base":{"capabilitiesBySection":{"sections":"""))
        assertTrue(variables.contains(""""capabilities":{"base":{"canHandleEntityKinds":["VIDEO"]}}},"pageSize":100}"""))
        assertTrue(variables.contains(""""canHandleActions":["NAVIGATE_TO_ACHIEVEMENTS","START_GAME","RESUME_GAME"]"""))
        assertTrue(variables.endsWith(""""maxTotalSections":100,"viewportWidthInBoxshots":3}},"path":"/games"},"first_entities":10}"""))
        // The document must select the section-list page inline and request entities paged by the
        // two variables.
        assertTrue(home.document().contains("pinotGamesSdkHomePage(options: \$options) { __typename ... on PinotSectionListPage"))
        assertTrue(home.document().contains("entities(after: \$entityCursor, first: \$first_entities)"))
        assertTrue(home.document().contains("globalAssets: videos(videoIds: [80148069])"))

        // The second edge's node has a type that no fragment covers, to show it is still read.
        val data = dataOf(home, """{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage","sections":{"totalCount":2,"edges":[
            {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":${carousel(""""id":"s1","sectionId":"games","version":null,""")}},
            {"__typename":"PinotSectionEdge","id":"e2","cursor":"c2","node":{"__typename":"PinotCreatorHomeSection"}}],
            "pageInfo":{"startCursor":null,"endCursor":"c2","hasNextPage":false,"hasPreviousPage":false}},
            "trackingInfo":{"__typename":"PinotGamesSdkPageTrackingInfo","requestId":"r1","gameId":"81","gameUnifiedEntityId":"g81"}},
            "globalAssets":[{"unifiedEntityId":"v1","artwork":{"url":"https://img/v1.png"}}]}""")
        val page = data.pinotGamesSdkHomePage!!.pinotSectionListPage!!
        // Destructuring expects at least two edges. Both are nullable, which is why they are
        // unwrapped with !!.
        val (first, second) = page.sections!!.edges!!
        // The shared section fields sit on edge.node.section.
        val section = first!!.edge.node!!.section!!
        assertEquals("games", section.sectionId)
        assertEquals(1, section.loggingData!!.count)
        // The entity connection fields sit on the pinotEntityConnection wrapper.
        val entities = section.pinotCarouselSection!!.entities!!.pinotEntityConnection
        assertEquals("p2", entities.pageInfo.endCursor)
        // The game is reached through the icon treatment's unifiedEntity and its onGame branch.
        val game = entities.edges!![0]!!.node!!.pinotUIEntity.pinotAppIconEntityTreatment!!.unifiedEntity!!.onGame!!
        assertEquals(81, game.gameId)
        assertNull(section.pinotGallerySection)
        assertEquals("PinotCreatorHomeSection", second!!.edge.node!!.__typename)
        // The uncovered node keeps its __typename, but its section stays null.
        assertNull(second.edge.node!!.section)
        // The page's tracking info is read through its summary and its typed branch.
        assertEquals("81", page.pinotSectionListPageSummary.trackingInfo!!.onPinotGamesSdkPageTrackingInfo!!.gameId)
        assertEquals("https://img/v1.png", data.globalAssets!![0]!!.artwork!!.url)
    }

    @Test
    fun sectionRefreshAndNextPageRejectBrokenSections() {
        val edge = PinotSectionEdgeByIdQuery("e1")
        assertEquals("""{"sectionEdgeId":"e1"}""", variablesOf(edge))
        val refreshed = dataOf(edge, """{"pinotSectionEdgeById":{"__typename":"PinotSectionEdge","id":"e1","cursor":"c1",
            "node":${carousel(""""id":"s1","sectionId":"games",""")}}}""")
        assertEquals("s1", refreshed.pinotSectionEdge!!.edge.node!!.section!!.id)
        // A section without its required sectionId, or an edge without __typename, fails the parse.
        assertThrows(NullPointerException::class.java) {
            dataOf(edge, """{"pinotSectionEdgeById":{"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":${carousel(""""id":"s1",""")}}}""")
        }
        // The edge has no __typename, which fails with IllegalStateException rather than
        // NullPointerException.
        assertThrows(IllegalStateException::class.java) { dataOf(edge, """{"pinotSectionEdgeById":{"id":"e1","cursor":"c1","node":null}}""") }

        // Here the entity cursor is present, so it appears in the variables next to the section
        // cursor.
        val next = SectionByCursorQuery("cur9", entityCursor = Optional.Present("x1"))
        assertEquals("""{"cursor":"cur9","entityCursor":"x1"}""", variablesOf(next))
        // The next page of a section that is not a carousel carries only its type.
        val other = dataOf(next, """{"pinotSectionByCursor":{"__typename":"PinotGallerySection","id":"s2"}}""")
        // Only the type name is kept, and the carousel branch is null.
        assertEquals("PinotGallerySection", other.pinotSectionByCursor!!.typename)
        assertNull(other.pinotSectionByCursor!!.carouselSection)
    }
}
