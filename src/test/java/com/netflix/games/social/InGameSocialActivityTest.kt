package com.netflix.games.social

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.theme.all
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
import org.robolectric.shadows.ShadowChoreographer
import android.view.WindowManagerGlobal
import androidx.compose.ui.text.AnnotatedString
import com.netflix.mediaclient.service.user.UserAgent
import java.lang.reflect.Proxy
import testing.AnsweringRepository
import presence.PendingInvite
import social.manager.BlockStatus
import testing.SocialStart
import testing.await

/** The player card that the SDK UI opens for a game's showSocialPlayerPanel. */
@RunWith(RobolectricTestRunner::class)
class InGameSocialActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: InGameSocialActivity
    private lateinit var start: SocialStart

    /** The semantics of the window (sheet, menu) that shows, once [shown] holds for its texts. */
    private fun sheet(shown: (List<String>) -> Boolean): SemanticsNode {
        val windows = WindowManagerGlobal.getInstance()
        val root = { windows.viewRootNames.reversed().mapNotNull { runCatching { semanticsIn(windows.getRootView(it)) }.getOrNull() }.firstOrNull { shown(it.texts()) } }
        val end = System.currentTimeMillis() + 20_000
        while (root()?.texts()?.let(shown) != true && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(5) }
        assertTrue(windows.viewRootNames.map { n -> runCatching { semanticsIn(windows.getRootView(n)).texts() }.getOrNull() }.toString(), root()?.texts()?.let(shown) == true)
        return root()!!
    }

    /** Clicks the node of [label] (its text or description). */
    private fun SemanticsNode.click(label: String) = all().last { n -> SemanticsActions.OnClick in n.config &&
        (label in n.texts() || n.all().any { label in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }) }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Before
    fun openTheCardOfAStoredFriend() {
        // Frames a screen apart: the menu's popup asks for one each frame.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        start = SocialStart()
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

    @Test
    fun blockOnTheCardShowsTheConfirmationSheet() {
        sheet { "h-p7" in it }.click("More options")
        sheet { "Block" in it && "Report" in it }.click("Block")
        sheet { "Block h-p7?" in it }
    }

    @Test
    fun reportOnTheCardSendsTheFilledForm() {
        val asked = mutableListOf<String>()
        val server = AnsweringRepository("""{"data":{"reportPlayer":{"__typename":"GameModerationResponse","isSuccess":true}}}""", asked)
        val user = start.agent.userAgent!!
        start.agent.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
        sheet { "h-p7" in it }.click("More options")
        sheet { "Block" in it && "Report" in it }.click("Report")
        sheet { "Report h-p7?" in it }.click("Report")
        // An empty form is refused: it asks for the additional info.
        sheet { "Please include more info about your report." in it }.click("Inappropriate game handle")
        sheet { "Report h-p7?" in it }.all().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rude"))
        sheet { "Report h-p7?" in it }.click("Report")
        await { while (asked.isEmpty()) Thread.sleep(10) }
        assertEquals("ReportPlayer", asked.first())
    }
}
