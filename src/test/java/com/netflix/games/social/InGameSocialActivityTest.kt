package com.netflix.games.social

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import app.social.SocialUiAgentImpl
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.SdkUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.WindowManagerGlobal
import presence.PendingInvite
import social.manager.BlockStatus
import testing.HostProcess

/** The player card that the SDK UI opens for a game's showSocialPlayerPanel. */
@RunWith(RobolectricTestRunner::class)
class InGameSocialActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var agent: SocialUiAgentImpl
    private lateinit var activity: InGameSocialActivity

    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(5) }
        check(job.isCompleted) { "timed out" }
        return runBlocking { job.await() }
    }

    /** The semantics of the window (sheet, menu) that shows, once [shown] holds for its texts. */
    private fun sheet(shown: (List<String>) -> Boolean): SemanticsNode {
        val windows = WindowManagerGlobal.getInstance()
        val root = { windows.viewRootNames.reversed().mapNotNull { runCatching { semanticsIn(windows.getRootView(it)) }.getOrNull() }.firstOrNull { shown(it.texts()) } }
        val end = System.currentTimeMillis() + 20_000
        while (root()?.texts()?.let(shown) != true && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(5) }
        assertTrue(windows.viewRootNames.map { n -> runCatching { semanticsIn(windows.getRootView(n)).texts() }.getOrNull() }.toString(), root()?.texts()?.let(shown) == true)
        return root()!!
    }

    @Before
    fun openTheCardOfAStoredFriend() {
        HostProcess.start()
        val sdk = NetflixGames.getInstance()
        agent = sdk.platform.appAgent.socialAgent
        val user = sdk.platform.serviceLocator.get(UserAgent::class.java)!!
        (user as UserAgentImpl2).session.profiles =
            mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"T1","ucid":"me"}""")))
        await { while (agent.userAgent == null) Thread.sleep(10) }
        sdk.platform.appAgent.eventHandler!!.handleEvent(user, true)
        user.selectProfile("P1")
        await { while (agent.validateState().error != null) Thread.sleep(10) }
        await { agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", "p7", BlockStatus.CONNECTED, "h-p7", "a-p7", PresenceStatus.ONLINE, "Chess", 7)) }
        sdk.platform.serviceLocator.get(SdkUiApi::class.java)!!.showSocialPlayerPanel("p7")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(InGameSocialActivity::class.java.name, started.component!!.className)
        activity = Robolectric.buildActivity(InGameSocialActivity::class.java, started).setup().get()
    }

    @Test
    fun theCardShowsThePlayer() {
        sheet { "h-p7" in it && "Playing Chess" in it }
    }
}
