/*
 * Drives the game details Activity under Robolectric with the SDK started and one profile
 * selected. GraphQL answers reach the page through the launch state's artwork repository. signedIn
 * starts the host process, waits for the app agent and then replaces that repository. open builds
 * the Activity and drains the main looper so the view model's fetch settles before assertions.
 * Tests read the page through its Compose semantics tree and its view model's Async state. They
 * cover opening from discovery box art, the landscape billboard, loading, a missing Android app,
 * the box art query argument and a failed fetch.
 */
package com.netflix.mediaclient.ui.gdp

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GameDetailPageData
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModel
import com.netflix.mediaclient.util.ImageResolutionClass
import continuation.DiscoveryRepositoryImpl
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import app.graphql.types.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.awaitCancellation
import requests.AchievementSource
import testing.AnsweringRepository
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class GameDetailPageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One details response reused by several tests. The missing-app test derives its body by text
     * replacement, so the androidApp fragment must stay written exactly as it is here.
     */
    private val game = """{"data":{"games":[{"__typename":"Game","unifiedEntityId":"g81","title":"Chess","image":{"url":"b.png"},
        "heroImage":{"url":"h.png"},"titleImage":null,"keyArt":{"url":"k.png"},"orientation":"PORTRAIT","portraitImages":[{"url":"p1.png"}],
        "similarGames":[{"simBoxData":{"id":82,"title":"Go","genres":[{"name":"Board"}]},"visualImage":null}],
        "synopsis":{"longDescription":{"text":"A classic"}},"genres":[{"name":"Strategy"}],
        "contentAdvisory":{"rating":{"boardName":"ESRB","ratingLevel":3,"icons":[{"iconUrl":"i.png","value":7}]}},
        "deviceInfo":{"maxPlayers":2,"controllerRequired":"false"},"androidApp":{"packageName":"com.example.chess"}}]}}"""

    /** The SDK started with a player signed in; the discovery pages' server answers [body] (offline when null). */
    private fun signedIn(body: String?): app.userinit.LaunchState {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        // The cast to UserAgentImpl2 gives direct access to the session's profiles. Selecting P1
        // afterwards makes it the current profile.
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        // apply changes the shared launch state in place and returns it, so a test can swap the
        // repository again before opening a page.
        return platform.appAgent.launchState.apply {
            userAgent = user
            // Sets a low-resolution artwork request factory alongside the answering repository on
            // the same holder the page reads.
            artworkHolder.requestFactory = ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), app)
            artworkHolder.repository = AnsweringRepository(body)
        }
    }

    private fun open(intent: Intent): GameDetailActivity {
        // The Activity is built from the given intent. Idling once after setup lets the fetch and
        // first composition finish before the caller inspects anything.
        val page = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun boxArtOfTheDiscoveryMenuOpensTheGamesDetails() {
        val state = signedIn("""{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage","sections":{"totalCount":1,"edges":[
            {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":{"__typename":"PinotCarouselSection","id":"s1","sectionId":"more",
            "loggingData":{"trackId":7,"count":1},"displayString":"Games","sectionTreatment":null,"entities":{"__typename":"PinotEntityConnection","totalCount":9,
            "edges":[{"cursor":"x","node":{"__typename":"PinotBoxShotEntityTreatment","unifiedEntity":{"__typename":"Game","gameId":81,
            "detailsPageType":"UNKNOWN__","unifiedEntityId":"g81","title":"Chess","tags":[],"subGame":null},"contextualArtwork":null}}],
            "pageInfo":{"endCursor":null,"hasNextPage":false,"hasPreviousPage":false}}}}],
            "pageInfo":{"startCursor":null,"endCursor":"c1","hasNextPage":false,"hasPreviousPage":false}},"trackingInfo":null},"globalAssets":[]}}""")
        // The discovery view model reads the same launch state, so its home page request is
        // answered by the body above.
        val menu = DiscoveryViewModel(DiscoveryRepositoryImpl(state), DiscoveryClImpl(), MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        menu.fetchGamePage()
        shadowOf(Looper.getMainLooper()).idle()
        // That body holds one carousel section with one box shot entity, so both single() calls
        // fail if parsing yields any other count.
        val boxArt = (menu.discoveryViewState.value.data!!.sections.single() as ServerElementSectionData.CarouselSectionData).items.single()
        // The click starts the details Activity through the application context, and its intent is
        // recorded for the step below.
        menu.onEntityClicked(boxArt, app)

        // The repository is swapped after the menu's fetch and before the page opens, so the
        // details query gets the game body rather than the home page.
        state.artworkHolder.repository = AnsweringRepository(game)
        val page = open(shadowOf(app).nextStartedActivity)
        // The cast throws, failing the test, if the state is Loading or Fail rather than Success.
        val data = (page.viewModel.state.value as Async.Success<GameDetailPageData>).value
        val root = semanticsIn(page.window.decorView)
        // The game's most players (2) fill the players row.
        assertEquals(listOf("Chess", "A classic", "More Details", "Genre", "Strategy", "Players", "{min}-{max}", "Controller Support", "No",
            "More Like This"), root.texts().take(10))
        assertEquals(2, data.moreDetails.maxNumberOfPlayers)
        // The similar game's title comes after the first ten texts, in the More Like This row.
        assertTrue("Go" in root.texts().drop(10))
        assertEquals("com.example.chess", data.packageName)
        assertEquals(GameOrientation.PORTRAIT, data.orientation)
        assertEquals(listOf("p1.png"), data.backgroundImageUrls)
        assertEquals("Go", data.similarGames.single().name)
        assertEquals(AdvisoryBoard.ESRB, data.contentAdvisory.advisoryBoard)
        // The single advisory icon's value 7 becomes the one certification description, as text.
        assertEquals(listOf("7"), data.moreDetails.certificationDescriptions)

        // A related game's card opens that game's details page.
        root.all().last { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        // The last clickable node is the related game's card. Its intent carries the simBoxData id
        // 82 as gameId.
        assertEquals(82, shadowOf(app).nextStartedActivity.getIntExtra("gameId", -1))
    }

    // In landscape the page opens with the game's billboard: its calls to action, then its synopsis; Download opens the store page.
    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheBillboardShowsTheCallsToActionAndDownloadOpensTheStorePage() {
        // No menu step precedes this test, so the game body is answered from the start.
        signedIn(game)
        val page = open(GameDetailActivity.intentFor(app, 81, null))
        val root = semanticsIn(page.window.decorView)
        // In landscape, the title and genre come first, then the Download and Share actions, then
        // the synopsis and More Details.
        assertEquals(listOf("Chess", "Strategy", "Download", "Share", "A classic", "More Details"), root.texts().take(6))
        root.all().first { it.config.contains(SemanticsActions.OnClick) && "Download" in it.texts() }.config[SemanticsActions.OnClick].action!!()
        // The store URI is built from the game's androidApp package name.
        assertEquals("market://details?id=com.example.chess", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aGameOnItsWayShowsTheLoadingPage() {
        // Both repository calls suspend until cancelled, so the fetch never completes and the
        // state stays Loading.
        signedIn(null).artworkHolder.repository = object : GraphQLRepository {
            override suspend fun <D : Query.Data> execute(operation: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D> =
                awaitCancellation()

            override suspend fun <T : Mutation.Data> executeWithPriority(request: Mutation<T>, priority: AchievementSource, profileGuid: String?,
                includeUserTokens: Boolean, requestUuid: String?): ApolloResponse<T> = awaitCancellation()
        }
        val page = open(GameDetailActivity.intentFor(app, 81, null))
        assertTrue(page.viewModel.state.value is Async.Loading)
        // While loading, the page exposes no text nodes at all.
        assertEquals(emptyList<String>(), semanticsIn(page.window.decorView).texts())
    }

    @Test
    fun aGameWithoutItsAndroidAppShowsTheErrorPage() {
        // With androidApp set to null the page has no package to use, and the view model ends in
        // Fail.
        signedIn(game.replace(""""androidApp":{"packageName":"com.example.chess"}""", """"androidApp":null"""))
        assertTrue(open(GameDetailActivity.intentFor(app, 81, null)).viewModel.state.value is Async.Fail)
    }

    @Test
    fun theBoxArtIsAskedForAsABoxshot() {
        val state = signedIn(game)
        var asked: Query<*>? = null
        // Delegates everything to an answering repository but intercepts execute to record the
        // query the page sends.
        state.artworkHolder.repository = object : GraphQLRepository by AnsweringRepository(game) {
            override suspend fun <D : Query.Data> execute(operation: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D> =
                AnsweringRepository(game).execute(operation.also { asked = it }, profileGuid, requestUuid)
        }
        open(GameDetailActivity.intentFor(app, 81, null))
        // The details query must ask for box shot artwork as a present optional argument.
        assertEquals(Optional.present(ArtworkType.BOXSHOT), (asked as PinotGameDetailPageQuery).boxshotParameters.artworkType)
    }

    @Test
    fun aGameThatCannotBeFetchedShowsTheErrorPage() {
        // A null body makes the repository answer offline, so the fetch fails.
        signedIn(null)
        val page = open(GameDetailActivity.intentFor(app, 81, null))
        assertTrue(page.viewModel.state.value is Async.Fail)
        // The error page shows exactly the loading error title and description, in that order.
        assertEquals(listOf(app.getString(com.netflix.nfgsdk.R.string.g2g_discovery_loading_error_title),
            app.getString(com.netflix.nfgsdk.R.string.g2g_discovery_loading_error_description)), semanticsIn(page.window.decorView).texts())
    }
}
