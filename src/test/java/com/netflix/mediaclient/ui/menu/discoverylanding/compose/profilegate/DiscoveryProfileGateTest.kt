/*
 * Tests the landscape profile gate, which asks the player to confirm the selected profile beside
 * the discovery page's state. The helper loads the page for a signed-in profile that has a name
 * and a handle, using the profile-gate setting, and idles the main looper. It returns the model
 * with a state flow holding that profile, and show composes DiscoveryProfileGateLandscape from
 * both. The handler records events in order, so each test can check the impression sent on
 * composition and the events sent by taps. One test covers a failed page, the other a loaded page
 * with no sections.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.theme.all
import app.theme.render
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewModel
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.ImageResolutionClass
import continuation.DiscoveryRepositoryImpl
import graphql.artwork.ArtworkConfiguration
import graphql.artwork.ArtworkRequestFactory
import imageprovider.ImageProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AnsweringRepository
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class DiscoveryProfileGateTest {
    /**
     * Shared by the handler and the tests, in arrival order.
     */
    private val events = mutableListOf<Event>()
    private val handler = object : DiscoveryMenuFragmentEventHandler {
        override fun handleEvent(event: Event) { events += event }
    }

    /** The SDK started with a signed-in player, the page's request answered by [answer] (null: it fails). */
    private fun gateOfSignedInPlayer(answer: String?): Pair<DiscoveryViewModel, MutableStateFlow<UserProfile>> {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent) // the start sets the launch state's repository: the test's comes after it
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        // The gate shows both this name and this handle under its confirmation question.
        val profile = UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Robin","fullHandle":"robin#7"}"""))
        user.session.profiles = mutableListOf(profile)
        user.selectProfile("P1")
        val state = platform.appAgent.launchState
        state.userAgent = user
        state.artworkHolder.requestFactory =
            ArtworkRequestFactory(ArtworkConfiguration(ImageResolutionClass.LOW), RuntimeEnvironment.getApplication())
        state.artworkHolder.repository = AnsweringRepository(answer)
        // Uses the profile-gate pre-play setting rather than the home setting.
        val model = DiscoveryViewModel(DiscoveryRepositoryImpl(state), DiscoveryClImpl(), MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
        model.fetchGamePage()
        shadowOf(Looper.getMainLooper()).idle()
        // The flow holds the same profile object that was put in the session.
        return model to MutableStateFlow(profile)
    }

    private fun show(model: DiscoveryViewModel, profile: MutableStateFlow<UserProfile>): SemanticsNode = render {
        // A bare Robolectric activity, built but not set up, supplies the ImageRepository for the
        // gate's images.
        ImageProvider.provide(ImageRepository.fromActivity(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get())) {
            DiscoveryProfileGateLandscape(model.discoveryViewState, profile, handler)
        }
    }

    /**
     * Invokes the click action of the first clickable node containing text; first throws if no
     * node matches.
     */
    private fun SemanticsNode.click(text: String) =
        all().first { n -> n.config.contains(SemanticsActions.OnClick) && text in n.texts() }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun failedPageShowsTheProfileToConfirmBesideTheErrorNoticeAndItsTapPlays() {
        val (model, profile) = gateOfSignedInPlayer(null)
        // The looper idle in the helper has already turned the failed request into ERROR.
        assertEquals(LoadingState.ERROR, model.discoveryViewState.value.pageLoadingState)

        val root = show(model, profile)
        // With the page failed, the question, the profile's name and handle, the failure notice
        // and the switch option are all shown together.
        assertTrue(root.texts().containsAll(listOf("Is this you?", "Robin", "robin#7", "Something went wrong.", "Not you?", "Switch profile")))
        // Composing the gate alone sent the play impression.
        assertEquals(listOf(Event.OpenContinueToPlayImpression), events)

        // Tapping the profile's name sends OpenContinueToPlay(true), and tapping "Not you?" then
        // sends OpenProfileSelector.
        root.click("Robin")
        root.click("Not you?")
        assertEquals(listOf(Event.OpenContinueToPlayImpression, Event.OpenContinueToPlay(true), Event.OpenProfileSelector), events)
    }

    @Test
    fun loadedPageReplacesTheErrorNotice() {
        // An empty page with no sections is enough for the model to reach IDLE.
        val (model, profile) = gateOfSignedInPlayer("""{"data":{"pinotGamesSdkHomePage":{"__typename":"PinotDefaultGamesSdkHomePage",
            "sections":{"totalCount":0,"edges":[],"pageInfo":{"startCursor":null,"endCursor":null,"hasNextPage":false,"hasPreviousPage":false}},
            "trackingInfo":null},"globalAssets":[]}}""")
        assertEquals(LoadingState.IDLE, model.discoveryViewState.value.pageLoadingState)

        val texts = show(model, profile).texts()
        assertTrue(texts.containsAll(listOf("Is this you?", "Robin")))
        // A loaded page leaves no failure notice in the gate, even when it has no sections.
        assertFalse("Something went wrong." in texts)
    }
}
