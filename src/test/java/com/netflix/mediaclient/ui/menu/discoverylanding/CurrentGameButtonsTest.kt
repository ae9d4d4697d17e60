/*
 * Runs the whole path from the SDK's home-menu request to a started achievements screen under
 * Robolectric. The host process is started, a profile is selected, and a canned one-section page
 * is installed in the launch state. The menu activity is then built from the intent the flow
 * started, and the button labelled by the page is clicked. The order matters: the repository is
 * set only after the app agent has started, and the activity can only be built once the flow has
 * started it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.ImageResolutionClass
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CurrentGameButtonsTest {
    /**
     * A canned server answer with one single-item section whose billboard entity carries one
     * button labelled "Trophies" with the navigate-to-achievements action. The button is found
     * below by that label, so it must come from this page.
     */
    private val page = """{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage","sections":{"totalCount":1,"edges":[
        {"__typename":"PinotSectionEdge","id":"e1","cursor":"c1","node":{"__typename":"PinotSingleItemSection","id":"s1","sectionId":"current",
        "loggingData":null,"displayString":null,"sectionTreatment":null,"entity":{"__typename":"PinotPlayGameBillboardEntityTreatment",
        "displayString":null,"loggingData":null,"buttons":[{"__typename":"PinotHawkinsButton","displayString":"Trophies",
        "onPress":{"__typename":"PinotNavigateToAchievementsAction"}}]}}}],
        "pageInfo":{"startCursor":null,"endCursor":"c1","hasNextPage":false,"hasPreviousPage":false}},"trackingInfo":null},"globalAssets":[]}}"""

    @Test
    fun currentGamesAchievementsButtonFromThePageOpensTheAchievementsPanel() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        // Starting the app agent sets the launch state's repository, so the test's repository has
        // to be assigned after this wait.
        awaitStart(platform.appAgent)
        val user = platform.serviceLocator.get(UserAgentImpl2::class.java)!!
        // Gives the session one profile "P1", so selectProfile below has a match.
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Robin"}""")))
        user.selectProfile("P1")
        val state = platform.appAgent.launchState
        state.artworkHolder.requestFactory = ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), RuntimeEnvironment.getApplication())
        state.artworkHolder.repository = AnsweringRepository(page)
        // Unconfined dispatch with an UNDISPATCHED start runs the flow on the test thread up to
        // its first suspension before launch returns. That lets the intent it starts be read on
        // the next lines; the coroutine itself is never awaited.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            platform.serviceLocator.get(SdkUiApi::class.java)!!.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity hands back the intent the flow started, and setup takes the activity
        // built from it through create, start and resume.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, app.nextStartedActivity).setup().get()
        // Moves the main looper's clock 500 ms ahead, so the page load and composition posted to
        // it run before the tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // first throws NoSuchElementException if no clickable node carries the page's "Trophies"
        // label.
        val button = semanticsIn(menu.window.decorView).all().first { it.config.contains(SemanticsActions.OnClick) && "Trophies" in it.texts() }
        button.config[SemanticsActions.OnClick].action!!()
        // Runs what the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The next started intent must name AchievementsActivity; component!! fails if it has no
        // component.
        assertEquals(AchievementsActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
