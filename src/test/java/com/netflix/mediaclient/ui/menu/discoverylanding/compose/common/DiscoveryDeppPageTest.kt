/*
 * Composes DiscoveryDeppPage from a view model loaded with canned pages, then checks the texts in
 * the semantics tree and the events that reach the handler. The helper shownPage does the same
 * signed-in launch-state setup as the other menu tests and fetches the page. It then idles the
 * main looper and renders the page under an ImageProvider built from a bare Robolectric activity.
 * The handler only appends to a list the tests read, so impressions sent during composition show
 * up before any click. A second test also renders one element alone through PinotElementRouter
 * with a stub RenderContext.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.os.Looper
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.catalog.model.SubGameInfo
import app.lazyitems.DataProvider
import app.theme.all
import app.theme.render
import app.theme.texts
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModel
import com.netflix.mediaclient.util.ImageResolutionClass
import compose.helpers.ElementRendererLookup
import compose.helpers.PinotElementRouter
import continuation.DiscoveryRepositoryImpl
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import imageprovider.ImageProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AnsweringRepository
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class DiscoveryDeppPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every event the page sends, in order; a test clears it when only later events matter.
     */
    private val events = mutableListOf<Event>()
    private val handler = object : DiscoveryMenuFragmentEventHandler {
        override fun handleEvent(event: Event) { events += event }
    }

    /**
     * One carousel section edge. The id forms its edge, cursor and section ids and its game id
     * ("1" gives gameId 81), and treatment is the section treatment's type name. The title is the
     * section heading, and the game is the title of its single game, which is tagged "Board" and
     * has no further page.
     */
    private fun section(id: String, treatment: String, title: String, game: String) = """{"__typename":"PinotSectionEdge","id":"e$id",
        "cursor":"c$id","node":{"__typename":"PinotCarouselSection","id":"s$id","sectionId":"$id","loggingData":{"trackId":7,"count":1},
        "displayString":"$title","sectionTreatment":{"__typename":"$treatment"},"entities":{"__typename":"PinotEntityConnection","totalCount":9,
        "edges":[{"cursor":"x","node":{"__typename":"PinotAppIconEntityTreatment","unifiedEntity":{"__typename":"Game","gameId":8$id,
        "detailsPageType":"UNKNOWN__","unifiedEntityId":"g$id","title":"$game","tags":[{"displayName":"Board"}],"subGame":null},
        "onPress":null,"contextualArtwork":null}}],"pageInfo":{"endCursor":null,"hasNextPage":false,"hasPreviousPage":false}}}}"""

    /** The discovery page that the SDK loads for a signed-in player from the server's answer of [sections], shown. */
    private fun shownPage(hasNextPage: Boolean, vararg sections: String): SemanticsNode {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        val state = platform.appAgent.launchState
        state.userAgent = user
        state.artworkHolder.requestFactory = ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), app)
        // The answer's totalCount is the number of sections passed and its edges are those
        // sections joined with commas; hasNextPage tells whether more sections follow.
        state.artworkHolder.repository = AnsweringRepository("""{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage",
            "sections":{"totalCount":${sections.size},"edges":[${sections.joinToString(",")}],"pageInfo":{"startCursor":null,"endCursor":"c9",
            "hasNextPage":$hasNextPage,"hasPreviousPage":false}},"trackingInfo":null},"globalAssets":[]}}""")
        val model = DiscoveryViewModel(DiscoveryRepositoryImpl(state), DiscoveryClImpl(), MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        model.fetchGamePage()
        shadowOf(Looper.getMainLooper()).idle()
        // render composes the content and returns the root semantics node whose texts and nodes
        // the tests inspect.
        return render {
            // The page's images need an ImageProvider; an activity that is built but not set up
            // supplies the ImageRepository.
            ImageProvider.provide(ImageRepository.fromActivity(Robolectric.buildActivity(android.app.Activity::class.java).get())) {
                DiscoveryDeppPage(model.discoveryViewState.value, handler)
            }
        }
    }

    /**
     * Blank texts are dropped, so assertions list only visible words.
     */
    private fun SemanticsNode.shown() = texts().filter { it.isNotBlank() }
    /**
     * Counts the nodes whose test tag equals tag.
     */
    private fun SemanticsNode.tagged(tag: String) = all().count { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun pageOfTwoSectionsShowsTheirRowsAndATapOpensTheGameThroughTheMenu() {
        val root = shownPage(false, section("1", "PinotStandardSectionTreatment", "Popular", "Chess"),
            section("2", "PinotStandardSectionTreatment", "New", "Go"))
        // Texts follow section order, each heading followed by its game's title and tag.
        assertEquals(listOf("Popular", "Chess", "Board", "New", "Go", "Board"), root.shown())
        // Composing the rows already sent one EntityImpression per game, before any click.
        assertEquals(listOf("Chess", "Go"), events.map { (it as Event.EntityImpression).game.game!!.onGame!!.title })

        events.clear()
        // Clicks the first clickable node holding "Go", the second section's game.
        root.all().first { it.config.contains(SemanticsActions.OnClick) && "Go" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        // The click sends exactly one event, an EntityClicked for that game.
        assertEquals("Go", (events.single() as Event.EntityClicked).game.game!!.onGame!!.title)
        assertEquals(2, root.tagged("game_card_image")) // the last page: no loading row after its sections
    }

    @Test
    fun unknownTreatmentIsTitledByItsNameAndAnUnknownElementDrawsNothing() {
        val root = shownPage(false, section("1", "PinotFancySectionTreatment", "Popular", "Chess"))
        // An unknown section treatment still draws its row, titled by the treatment's type name
        // instead of the section's displayString.
        assertEquals(listOf("PinotFancySectionTreatment", "Chess", "Board"), root.shown())

        // A stub context that is not locked, does not suppress the trailing item and drops every
        // UI event.
        val context = object : RenderContext {
            override val isLocked = false
            override val suppressTrailingItem = false
            override suspend fun emitUiEvent(event: UiEvent) {}
        }
        // A DataProvider around SubGameInfo(null), which the test expects the router to draw as
        // nothing.
        val unknown = DataProvider { SubGameInfo(null) }
        assertEquals(emptyList<String>(), render {
            PinotElementRouter(ElementRendererLookup()).renderElement(context, unknown, currentComposer, 0)
        }.shown())
    }
}
