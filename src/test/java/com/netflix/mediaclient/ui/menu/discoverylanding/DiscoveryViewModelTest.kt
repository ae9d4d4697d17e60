/*
 * Tests DiscoveryViewModel directly, without an activity. A helper fills in a signed-in launch
 * state and builds the model over DiscoveryRepositoryImpl. Each test then replaces the launch
 * state's repository to choose the answer to the next request. After each fetch the main looper is
 * idled, so the model's posted work finishes before its state flows are read. One test checks that
 * a failed page gives ERROR with no data and that a network change fetches again; the other checks
 * that fetching more for a carousel appends the next page's items and takes its end cursor.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Looper
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.ImageResolutionClass
import continuation.DiscoveryRepositoryImpl
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AnsweringRepository
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {
    /**
     * One single-item section holding the game "Chess" with gameId 81; the first test expects that
     * title in currentGameState once this page loads.
     */
    private val homePage = """{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage","sections":{"totalCount":1,"edges":[
        {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":{"__typename":"PinotSingleItemSection","id":"s1","sectionId":"current",
        "loggingData":{"trackId":7,"count":1},"displayString":null,"sectionTreatment":null,
        "entity":{"__typename":"Game","gameId":81,"detailsPageType":"UNKNOWN__","unifiedEntityId":"g81","title":"Chess","tags":[],"subGame":null}}}],
        "pageInfo":{"startCursor":null,"endCursor":"c1","hasNextPage":false,"hasPreviousPage":false}},"trackingInfo":null},
        "globalAssets":[]}}"""

    /**
     * Builds one carousel section holding a single game numbered by game. A non-null cursor
     * becomes a quoted endCursor with hasNextPage true, and null gives endCursor null with
     * hasNextPage false. For example, carousel("p2", 1) yields endCursor "p2", hasNextPage true
     * and one game titled "Game 1".
     */
    private fun carousel(cursor: String?, game: Int) = """{"__typename":"PinotCarouselSection","id":"s2","sectionId":"more",
        "loggingData":{"trackId":7,"count":1},"displayString":"Games","sectionTreatment":null,"entities":{"__typename":"PinotEntityConnection","totalCount":9,
        "edges":[{"cursor":"x$game","node":{"__typename":"PinotAppIconEntityTreatment","unifiedEntity":{"__typename":"Game","gameId":$game,
        "detailsPageType":"UNKNOWN__","unifiedEntityId":"g$game","title":"Game $game","tags":[],"subGame":null},"onPress":null,"contextualArtwork":null}}],
        "pageInfo":{"endCursor":${cursor?.let { "\"$it\"" }},"hasNextPage":${cursor != null},"hasPreviousPage":false}}}"""

    /**
     * Returns the launch state alongside the model, so a test can replace
     * state.artworkHolder.repository before each request.
     */
    private fun modelOfSignedInPlayer(): Pair<DiscoveryViewModel, app.userinit.LaunchState> {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        val state = platform.appAgent.launchState
        state.userAgent = user
        state.artworkHolder.requestFactory =
            ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), RuntimeEnvironment.getApplication())
        // The starting answer is null, a failing request, so a test that needs a loaded page
        // installs its own repository before fetching.
        state.artworkHolder.repository = AnsweringRepository(null)
        return DiscoveryViewModel(DiscoveryRepositoryImpl(state), DiscoveryClImpl(), MenuSettingType.DISCOVERY_HOME_PRE_PLAY) to state
    }

    @Test
    fun failedPageShowsTheErrorStateAndIsFetchedAgainWhenTheNetworkComesBack() {
        val (model, state) = modelOfSignedInPlayer()

        model.fetchGamePage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadingState.ERROR, model.discoveryViewState.value.pageLoadingState)
        assertNull(model.discoveryViewState.value.data)

        state.artworkHolder.repository = AnsweringRepository(homePage)
        // Only the network change asks for the page again here; no second fetchGamePage call is
        // made.
        model.onNetworkChange(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        val page = model.discoveryViewState.value
        assertEquals(LoadingState.IDLE, page.pageLoadingState)
        // single() fails unless the loaded page holds exactly one section.
        assertEquals("current", page.data!!.sections.single().data.sectionId)
        assertEquals("Chess", model.currentGameState.value.title)
    }

    @Test
    fun moreGamesOfASectionFollowItsFirstPageAndTakeItsCursor() {
        val (model, state) = modelOfSignedInPlayer()
        // The first page's only carousel ends with cursor "p2", so its section has more items to
        // fetch.
        state.artworkHolder.repository = AnsweringRepository("""{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage",
            "sections":{"totalCount":1,"edges":[{"__typename":"PinotSectionEdge","id":"e2","cursor":"c2","node":${carousel("p2", 1)}}],
            "pageInfo":{"startCursor":null,"endCursor":"c2","hasNextPage":false,"hasPreviousPage":false}},"trackingInfo":null},"globalAssets":[]}}""")
        model.fetchGamePage()
        shadowOf(Looper.getMainLooper()).idle()
        val first = model.discoveryViewState.value.data!!.sections.single() as ServerElementSectionData.CarouselSectionData
        assertEquals("p2", first.endCursor)

        state.artworkHolder.repository = AnsweringRepository(
            """{"data":{"pinotSectionEdgeById":{"__typename":"PinotSectionEdge","id":"e2","cursor":"c2","node":${carousel(null, 2)}}}}""")
        model.fetchMoreGamesForSection(first)
        shadowOf(Looper.getMainLooper()).idle()
        val more = model.discoveryViewState.value.data!!.sections.single() as ServerElementSectionData.CarouselSectionData
        // Still one section: game 1 from the first page, then game 2 from the second.
        assertEquals(listOf(1, 2), more.items.map { it.game!!.onGame!!.gameId })
        assertNull(more.endCursor)
    }
}
