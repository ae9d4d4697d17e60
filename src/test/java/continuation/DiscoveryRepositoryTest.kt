/*
 * Tests DiscoveryRepositoryImpl against canned GraphQL answers. repository() starts the host
 * process, waits for the app agent's start and, unless signed out, selects a profile. It then
 * points the launch state's artwork holder at an AnsweringRepository and a low-resolution request
 * factory, and builds the repository on that state. The tests check that a home page answer maps
 * to its sections and global assets. They also check that section fetches fail with distinct error
 * codes when offline, when the data is null and when no profile is selected.
 */
package continuation

import com.netflix.games.NetflixGames
import com.netflix.games.discovery.network.DiscoverySectionResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.ImageResolutionClass
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.DiscoveryErrorCode
import testing.AnsweringRepository
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class DiscoveryRepositoryTest {
    /** The repository on the SDK agent's launch state, its GraphQL server answering [body] (offline when null). */
    private fun repository(body: String?, signedIn: Boolean = true): DiscoveryRepositoryImpl {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        // Skipped for signedIn = false, so no profile is selected here for the signed-out case.
        if (signedIn) {
            user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
            user.selectProfile("P1")
        }
        val state = platform.appAgent.launchState
        // The state's user agent is set explicitly to the one just prepared.
        state.userAgent = user
        state.artworkHolder.repository = AnsweringRepository(body)
        state.artworkHolder.requestFactory =
            ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), RuntimeEnvironment.getApplication())
        return DiscoveryRepositoryImpl(state)
    }

    @Test
    fun homePageAnswerIsMappedToItsSectionsAndLogo() = runBlocking {
        // A home page with a single carousel section whose sectionId is "games" and a single
        // global asset holding the logo URL. These are the two values read back below.
        val home = repository("""{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage","sections":{"totalCount":1,"edges":[
            {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":{"__typename":"PinotCarouselSection","id":"s1","sectionId":"games",
            "loggingData":null,"displayString":"Games","sectionTreatment":null,"entities":null}}],
            "pageInfo":{"startCursor":null,"endCursor":"c1","hasNextPage":false,"hasPreviousPage":false}},"trackingInfo":null},
            "globalAssets":[{"unifiedEntityId":"v1","artwork":{"url":"https://img/logo.png"}}]}}""").getDiscoveryHome("/games", "key")
        val page = home.pinotGamesSdkHomePage!!.pinotSectionListPage!!
        assertEquals("games", page.sections!!.edges!![0]!!.edge.node!!.section!!.sectionId)
        assertEquals("https://img/logo.png", home.globalAssets!![0]!!.artwork!!.url)
    }

    @Test
    fun sectionFailuresCarryTheirErrorCode() = runBlocking {
        // With a null body the answer is offline, which maps to ERROR_NETWORK. The cast to Failure
        // throws ClassCastException if a success comes back.
        val offline = repository(null).getDiscoverySection("s1", "c1") as DiscoverySectionResult.Failure
        assertEquals(DiscoveryErrorCode.ERROR_NETWORK, offline.status)
        // A well-formed answer whose section is null is also a failure, with ERROR_NO_DATA rather
        // than a network error.
        val empty = repository("""{"data":{"pinotSectionByCursor":null}}""").getDiscoverySection("s1", "c1") as DiscoverySectionResult.Failure
        assertEquals(DiscoveryErrorCode.ERROR_NO_DATA, empty.status)
        // The server would answer {}, but with no profile selected the code that comes back is the
        // profile check's.
        val signedOut = repository("{}", signedIn = false).getDiscoverySection("s1", "c1") as DiscoverySectionResult.Failure
        assertEquals(DiscoveryErrorCode.ERROR_USER_PROFILE_NOT_SELECTED, signedOut.status)
    }
}
