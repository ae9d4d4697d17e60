/*
 * Drives the menu's view model through the SDK's discovery repository with a scripted games page,
 * then renders GamePageScreen from its state. `menuWithGamesPage` boots the SDK, selects profile
 * P1, and points the launch state's artwork holder at a repository answering `page(next)`. It then
 * builds the view model on a fresh activity and waits until the page fetch leaves LOADING. The
 * first test checks the rendered headline, subheadline, game titles and tags, and that the failed
 * banner is drawn as a placeholder. The second swaps the server's answer and checks that a
 * section's next page is appended after its first games.
 */
package app.games.cards

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.image.LocalImageRepository
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.menu.FetchMoreGamesBySectionParams
import com.netflix.mediaclient.ui.menu.LoadingState
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import com.netflix.mediaclient.util.ImageResolutionClass
import continuation.DiscoveryRepositoryImpl
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AnsweringRepository
import testing.HostProcess
import testing.await
import testing.awaitStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GamePageTest {
    /**
     * Builds one section edge: cursor g<id>, a game entity with that id and title, no tags, no sub
     * game and no contextual artwork.
     */
    private fun game(id: Int, title: String) = """{"cursor":"g$id","node":{"__typename":"PinotBoxShotEntityTreatment","unifiedEntity":{"__typename":"Game",
        "gameId":$id,"detailsPageType":"UNKNOWN__","unifiedEntityId":"ue$id","title":"$title","tags":[],"subGame":null},"contextualArtwork":null}}"""

    /** The top section: a banner headline over [games], more after [endCursor] when given. */
    private fun section(games: String, endCursor: String?) = """{"__typename":"PinotCarouselSection","id":"s1","sectionId":"top",
        "loggingData":{"trackId":7,"count":3},"displayString":"Top","sectionTreatment":{"__typename":"PinotMultiHeadlineSectionTreatment","id":"t1",
        "banner":{"artwork":{"key":"b","url":"https://img/banner.png"}},"headline":"Top picks","subHeadline":"For you"},
        "entities":{"__typename":"PinotEntityConnection","totalCount":9,"edges":[$games],
        "pageInfo":{"endCursor":${endCursor?.let { "\"$it\"" }},"hasNextPage":${endCursor != null},"hasPreviousPage":false}}}"""

    /** The server's games page with its one section (edge cursor c1), more of it after [next] when given. */
    private fun page(next: String?) = """{"data":{"pinotGamesSdkMenuPage":{"__typename":"PinotDefaultGamesSdkPage","sections":{"totalCount":1,"edges":[
        {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":${section("${game(81, "Chess")},${game(82, "Go")}", next)}}],
        "pageInfo":{"startCursor":null,"endCursor":"c1","hasNextPage":false,"hasPreviousPage":false}},
        "trackingInfo":{"__typename":"PinotGamesSdkPageTrackingInfo","requestId":"r1","gameId":null,"gameUnifiedEntityId":null}}}}"""

    /** No image can be had: every load fails. */
    private val images = object : ImageRepository {
        // Every load throws, so the banner and the card images all fail.
        override suspend fun loadBitmap(url: String): Bitmap = error("no image at $url")
        override suspend fun fetchBitmap(url: String): Bitmap = loadBitmap(url)
        override suspend fun loadImageBitmap(url: String): ImageBitmap = error("no image at $url")
    }

    private lateinit var activity: ComponentActivity
    /**
     * Kept so a test can swap the artwork holder's repository after the first fetch.
     */
    private lateinit var state: app.userinit.LaunchState

    /** The menu's view model over the SDK's discovery repository, the signed-in player's games page fetched. */
    private fun menuWithGamesPage(next: String?): MenuSettingsViewModel {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        // The user agent, an artwork request factory at LOW resolution, and the scripted
        // repository are all set on the launch state the discovery repository reads.
        state = platform.appAgent.launchState.apply {
            userAgent = user
            artworkHolder.requestFactory = ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), RuntimeEnvironment.getApplication())
            artworkHolder.repository = AnsweringRepository(page(next))
        }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val noAchievements = object : AchievementsRepo { override fun observeAchievementCount() = emptyFlow<AchievementCount>() }
        // The achievements repo's flow is empty, so no achievement count is ever emitted.
        val factory = MenuSettingsViewModelFactory(noAchievements, DiscoveryRepositoryImpl(state), DiscoveryClImpl(), platform.appAgent.socialAgent)
        val model = ViewModelProvider(activity, factory)[MenuSettingsViewModel::class.java]
        model.fetchGamePage()
        // Waits for the first state past LOADING. That state may be an error, in which case the
        // callers' `data!!` throws.
        await { model.gamePageState.first { it.pageStatus != LoadingState.LOADING } }
        return model
    }

    // The menu's view model fetches the games page through the SDK's discovery repository; the page lists its games.
    @Test
    fun theGamesPageListsTwoGameCardsAndAFailedImageShowsItsPlaceholder() {
        val model = menuWithGamesPage(null)
        // r1 comes from the page's trackingInfo.
        assertEquals("r1", model.gamePageState.value.data!!.requestId)
        activity.setContent { CompositionLocalProvider(LocalImageRepository provides images) { GamePageScreen(model) } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val root = semanticsIn(activity.window.decorView)
        // Only the headline, subheadline and game titles are shown; the section's displayString
        // "Top" is not among the texts.
        assertEquals(listOf("Top picks", "For you", "Chess", "Go"), root.texts().filter { it.isNotBlank() })
        val tags = root.all().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // Card tags are numbered by position in the row; `containsAll` ignores any other tags.
        assertTrue(tags.containsAll(listOf("header_banner", "game_card_0", "game_card_1")))
        // Drawn, the banner that failed to load is painted in the placeholder colour.
        val canvas = Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888))
        activity.window.decorView.draw(canvas)
        val painted = shadowOf(canvas).let { c -> (0 until c.rectPaintHistoryCount).map { c.getDrawnRect(it).paint.color } }
        assertTrue(painted.contains(Color.rgb(0x2F, 0x2F, 0x2F)))
    }

    // Near a row's end the page asks for the section's next page (by its end cursor): its games follow the first ones.
    @Test
    fun moreGamesOfASectionFollowItsFirstGames() {
        // With next set to p2, the section reports a next page and carries end cursor p2.
        val model = menuWithGamesPage("p2")
        // Swapped after the first fetch, so this answer serves only the section request. Its one
        // game, Pong, comes without an end cursor.
        state.artworkHolder.repository = AnsweringRepository("""{"data":{"pinotSectionByCursor":${section(game(83, "Pong"), null)}}}""")
        // Passes the page's request id r1, the section edge's cursor c1 and the section's end
        // cursor p2.
        model.fetchMoreGamesForSection(FetchMoreGamesBySectionParams("r1", "c1", 0, "p2"))
        // `single()` also checks that the page still holds exactly one section.
        val row = await { model.gamePageState.first { it.gameSectionsStates.single().loadingState != LoadingState.LOADING } }
            .gameSectionsStates.single().data
        assertEquals(listOf("Chess", "Go", "Pong"), row.gameList.map { it.title })
        // The answer's null end cursor leaves the row with no next page.
        assertTrue(!row.hasNextPage)
    }
}
