/*
 * Drives the second menu screen end to end in a Robolectric activity. The host process starts and
 * one profile is selected. The SDK UI API's home-menu flow is then started, which starts
 * MenuActivity, and the test builds that activity from the started intent. A separate
 * MenuSettingsViewModel, fed a fixed achievement count, is wired to a MenuActionHandler and
 * rendered with Menu2Screen. After loading ends, the test checks the shown texts and clicks items
 * through Compose semantics, reading each launched intent from the shadow application. The flow
 * must start before the activity is built, and it is awaited only after the activity is destroyed.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialScreenActivity
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.menu.MenuActionHandler
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory
import continuation.DiscoveryRepositoryImpl
import imageprovider.ImageProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class Menu2ScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by 500 ms and runs every task due by then, so
     * recompositions and work posted by a click settle before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Among the nodes that all() returns under this one, takes the first that has a click action
     * and whose texts include [text], then invokes that action directly with no touch input and
     * idles. The first match wins when several nodes hold the text, and NoSuchElementException is
     * thrown when none does.
     */
    private fun SemanticsNode.click(text: String) {
        all().first { n -> n.config.contains(SemanticsActions.OnClick) && text in n.texts() }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun menuScreenShowsThePlayersProfileAndItsItemsOpenTheirScreens() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        // A single profile in the session, then selected, so the menu has a current profile whose
        // name and handle it can show.
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Robin","fullHandle":"robin#7"}""")))
        user.selectProfile("P1")
        // Undispatched on Unconfined, the flow runs on this thread until its first suspension, and
        // by then it has started the activity that the next lines build from the started intent.
        // The deferred is kept and awaited at the end.
        val flow = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            platform.serviceLocator.get(SdkUiApi::class.java)!!.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        }
        val controller = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val menu = controller.get()
        // A single emission of 3 of 10, which the screen shows as the "3 of 10 unlocked" text
        // checked below.
        val achievements = object : AchievementsRepo { override fun observeAchievementCount() = flowOf(AchievementCount(3, 10)) }
        val factory = MenuSettingsViewModelFactory(achievements, DiscoveryRepositoryImpl(platform.appAgent.launchState), DiscoveryClImpl(), platform.appAgent.socialAgent)
        // Its own model beside the one of the menu's discovery screen, which the activity hosts.
        val model = ViewModelProvider(menu, factory)["menu2", MenuSettingsViewModel::class.java]
        // Subscribes the handler to the model's events with the activity as owner, so clicks that
        // the model turns into events start the friends, achievements and visibility screens
        // checked below.
        MenuActionHandler(model, menu).observeMenuSettingsViewModelEvents(menu, MenuCL(NetflixPlatformProvider.getGamePlaySessionId()), {}, {})
        model.fetchProfilesList()
        model.fetchAchievementCount()
        menu.setContent { ImageProvider.provide(ImageRepository.fromActivity(menu)) { Menu2Screen(model) } }
        // Polls up to 50 times, each a 500 ms looper idle plus a 50 ms real sleep, until isLoading
        // is false. If loading never ends, the loop stops silently and the assertions below fail.
        for (i in 0 until 50) { idle(); if (!model.isLoading().value) break; Thread.sleep(50) }
        // Sets the selected profile on the model once loading is over, then idles so the screen
        // recomposes with it.
        model.setCurrentProfile(user.currentProfile)
        idle()

        // Root of the activity window's semantics, used both for the text check and for every
        // click on the main screen below.
        val screen = semanticsIn(menu.window.decorView)
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Robin", "robin#7", "Friends", "Achievements", "3 of 10 unlocked")))

        screen.click("Friends")
        val friends = shadowOf(app).nextStartedActivity
        assertEquals(SocialScreenActivity::class.java.name, friends.component!!.className)
        // The screen extra is compared with the one intentFor builds for the same key rather than
        // with a literal.
        assertEquals(SocialScreenActivity.intentFor(app, "OpenFriends")!!.getStringExtra("screen"), friends.getStringExtra("screen"))
        screen.click("Achievements")
        assertEquals(AchievementsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The profile card opens its settings sheet, whose online-visibility row opens that screen.
        screen.click("Robin")
        // The settings sheet is in a dialog window, so its semantics come from the latest dialog's
        // decor view and not from the activity's.
        semanticsIn(ShadowDialog.getLatestDialog().window!!.decorView).click("Online visibility")
        val visibility = shadowOf(app).nextStartedActivity
        assertEquals(SocialScreenActivity.intentFor(app, "OpenOnlineVisibility")!!.getStringExtra("screen"), visibility.getStringExtra("screen"))

        // BackToGame goes straight to the model's handler, and the activity must then be
        // finishing.
        model.getUiEventHandler().onUiEvent(com.netflix.mediaclient.ui.common.compose.BaseUiEvent.BackToGame)
        idle()
        assertTrue(menu.isFinishing)
        // The activity is destroyed before the flow is awaited. A flow still running after 5 s
        // fails the test with TimeoutCancellationException.
        controller.pause().stop().destroy()
        runBlocking { withTimeout(5_000) { flow.await() } }
    }
}
