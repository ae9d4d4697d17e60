/*
 * Follows the path from the home menu to the handle screen. The SDK is started with a profile that
 * already has a handle, a user manager is installed for the menu to read, and an answering artwork
 * repository is set. The home menu flow is then launched through SdkUiApi and the started
 * MenuActivity is built from its intent. After waiting for the profile name, the test clicks it to
 * open the settings sheet dialog, clicks Manage game handle there, and expects an IdentityFragment
 * as the Activity's content.
 */
package com.netflix.mediaclient.ui.menu

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.mediaclient.ui.identity.IdentityFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AnsweringRepository
import testing.HostProcess
import testing.PlatformUserManager
import testing.awaitStart
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuGameHandleTest {
    /**
     * Finds the last clickable node in traversal order whose texts include the label and invokes
     * its click action. It then advances the looper 500 ms so work posted by the click runs.
     */
    private fun SemanticsNode.click(text: String) {
        all().last { n -> n.config.contains(SemanticsActions.OnClick) && text in n.texts() }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun settingsSheetsManageGameHandleOpensTheHandleScreen() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        awaitStart(platform.appAgent)
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1","profileName":"Robin","fullHandle":"robin#7"}""")))
        user.selectProfile("P1")
        // The selection callback throws, so the test fails if anything on this path tries to
        // select a profile.
        PlatformUserManager(user) { _, _ -> error("no selection here") }.install(platform.serviceLocator) // the menu reads the profile through it
        platform.appAgent.launchState.userAgent = user
        platform.appAgent.launchState.artworkHolder.repository = AnsweringRepository(null, mutableListOf())
        // Launched undispatched, so the menu's start intent is already recorded when it is read
        // below.
        GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            platform.serviceLocator.get(SdkUiApi::class.java)!!.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        }
        val app = RuntimeEnvironment.getApplication()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000 // the profile is read in the background
        // Polls for up to 10 seconds, advancing the looper 100 ms per round, until the profile
        // name appears.
        while ("Robin" !in semanticsIn(menu.window.decorView).texts() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        semanticsIn(menu.window.decorView).click("Robin") // the profile opens the settings sheet
        // The settings sheet opens as a dialog, so its own window's semantics are searched for the
        // next label.
        semanticsIn(ShadowDialog.getLatestDialog().window!!.decorView).click("Manage game handle")
        assertTrue(menu.supportFragmentManager.findFragmentById(android.R.id.content) is IdentityFragment)
    }
}
