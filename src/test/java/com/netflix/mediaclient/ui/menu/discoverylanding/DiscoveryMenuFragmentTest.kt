/*
 * Checks the menu activity's failure notice end to end: the SDK's home-menu flow starts the menu
 * activity, the page request fails, and the drawn semantics tree must show "Something went
 * wrong.". The first test then swaps in a repository that answers an empty page and signals a
 * network change to the activity. It expects the notice to be gone and exactly one more request
 * recorded in a list shared by both repositories. The second test repeats the failure check under
 * the landscape qualifier. Both tests set the repository only after the app agent has started, and
 * both build the activity from the intent the flow started.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.os.Looper
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AnsweringRepository
import testing.HostProcess
import testing.awaitStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiscoveryMenuFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A page with no sections and no next page; it still counts as loaded, so showing it clears
     * the failure notice.
     */
    private val emptyPage = """{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage",
        "sections":{"totalCount":0,"edges":[],"pageInfo":{"startCursor":null,"endCursor":null,"hasNextPage":false,"hasPreviousPage":false}},
        "trackingInfo":null},"globalAssets":[]}}"""

    @Test
    fun homeMenuOpenedByTheSdkShowsTheFailedPageAndAsksAgainOnANetworkChange() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Robin"}""")))
        user.selectProfile("P1")
        val state = platform.appAgent.launchState
        // Points the launch state at the same user agent whose profile P1 was just selected.
        state.userAgent = user
        state.artworkHolder.requestFactory = ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), app)
        // Passed to both repositories below, so its size counts the requests made before and after
        // the swap.
        val asked = mutableListOf<String>()
        // A null answer makes each page request fail, and each request is also recorded in asked.
        state.artworkHolder.repository = AnsweringRepository(null, asked)

        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            platform.serviceLocator.get(SdkUiApi::class.java)!!.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        }
        val controller = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val menu = controller.get()
        // Each call first lets the main looper run 500 ms of posted work, so the returned texts
        // reflect the latest load.
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            return semanticsIn(menu.window.decorView).texts()
        }
        assertTrue("Something went wrong." in shown())
        // Notes how many requests the failure produced, however many there were; the check after
        // the network change needs exactly one more.
        val requests = asked.size
        assertTrue(requests > 0)

        // The new repository is set on the same launch state, so the next request reaches it
        // without rebuilding the activity.
        state.artworkHolder.repository = AnsweringRepository(emptyPage, asked)
        menu.onNetworkChange()
        assertFalse("Something went wrong." in shown())
        assertEquals(requests + 1, asked.size)
        // Takes the activity through pause, stop and destroy once the checks are done.
        controller.pause().stop().destroy()
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeHomeShowsTheFailedPagesNotice() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent)
        // No profile or request factory is set here; only the failing repository is installed
        // before the notice is expected.
        platform.appAgent.launchState.artworkHolder.repository = AnsweringRepository(null, mutableListOf())
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            platform.serviceLocator.get(SdkUiApi::class.java)!!.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue("Something went wrong." in semanticsIn(menu.window.decorView).texts())
    }
}
