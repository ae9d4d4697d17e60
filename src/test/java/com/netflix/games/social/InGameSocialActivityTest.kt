package com.netflix.games.social

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.mediaclient.ui.api.SdkUiApi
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
import testing.SocialStart
import testing.await

/** The player card that the SDK UI opens for a game's showSocialPlayerPanel. */
@RunWith(RobolectricTestRunner::class)
class InGameSocialActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: InGameSocialActivity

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
        val start = SocialStart()
        val sdk = start.sdk
        await { start.agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", "p7", BlockStatus.CONNECTED, "h-p7", "a-p7", PresenceStatus.ONLINE, "Chess", 7)) }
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
