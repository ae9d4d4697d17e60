/*
 * Drives the player card that opens for a stored friend. @Before stores p7 as a connected friend,
 * asks the SDK UI for its panel, checks which activity was started and builds that activity from
 * the recorded intent. The tests find the showing window's semantics with sheet, act on nodes by
 * label, and step the main looper in timed loops until the expected texts appear. Menu picks are
 * sent to the view model as the event the closing card would send. The report test routes the user
 * agent's GraphQL repository to a canned server that records the operation names it answers.
 */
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
import org.robolectric.shadows.ShadowDialog
import androidx.activity.ComponentDialog
import android.view.WindowManagerGlobal
import androidx.lifecycle.ViewModelProvider
import app.events.OnDropDownBlockPlayerClick
import app.events.OnDropDownReportPlayerClick
import app.events.SheetDismissEvent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.UiEvent
import loadresult.SuccessLoadResult
import social.player.SocialPlayer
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
        // Searches the window roots from the last one back and takes the first whose texts satisfy
        // shown. Roots without a semantics tree are skipped through runCatching.
        val root = { windows.viewRootNames.reversed().mapNotNull { runCatching { semanticsIn(windows.getRootView(it)) }.getOrNull() }.firstOrNull { shown(it.texts()) } }
        // Polling stops after 20 seconds. Each pass moves the main looper's clock 20 ms and then
        // sleeps 5 ms so work on other threads can land.
        val end = System.currentTimeMillis() + 20_000
        // State written outside a composition reaches it once sent (an earlier test may have left compose's sender stopped).
        while (root()?.texts()?.let(shown) != true && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(5) }
        // On failure the message lists the texts of every window, with null for windows whose
        // semantics could not be read.
        assertTrue(windows.viewRootNames.map { n -> runCatching { semanticsIn(windows.getRootView(n)).texts() }.getOrNull() }.toString(), root()?.texts()?.let(shown) == true)
        return root()!!
    }

    /** Clicks the node of [label] (its text or description). */
    private fun SemanticsNode.click(label: String) = all().last { n -> SemanticsActions.OnClick in n.config &&
        (label in n.texts() || n.all().any { label in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }) }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Before
    fun openTheCardOfAStoredFriend() {
        start = SocialStart()
        val sdk = start.sdk
        // Stores p7 as a connected, online friend. The card later shows h-p7 and "Playing Chess"
        // from this event.
        await { start.agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", "p7", BlockStatus.CONNECTED, "h-p7", "a-p7", PresenceStatus.ONLINE, "Chess", 7)) }
        sdk.platform.serviceLocator.get(SdkUiApi::class.java)!!.showSocialPlayerPanel("p7")
        // The panel call only starts an intent, which Robolectric records. The activity is then
        // built from that same intent, so it receives whatever the SDK put in it.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(InGameSocialActivity::class.java.name, started.component!!.className)
        activity = Robolectric.buildActivity(InGameSocialActivity::class.java, started).setup().get()
    }

    @Test
    fun theCardShowsThePlayer() {
        sheet { "h-p7" in it && "Playing Chess" in it }
    }

    /** Sends what the card's menu sends for [pick] once the card has closed (the menu's popup runs frames without end under Robolectric). */
    private fun pickInTheMenu(pick: (SocialPlayer, AppView) -> UiEvent) {
        // Waiting for the card first gives the view model time to load the player. The cast below
        // needs that load to have succeeded.
        sheet { "h-p7" in it }
        val model = ViewModelProvider(activity)[InGameSocialViewModel::class.java]
        // The picked event is wrapped in a SheetDismissEvent, as when the card closes after a menu
        // choice.
        model.uiEventHandler.onUiEvent(SheetDismissEvent(false, pick((model.player.value as SuccessLoadResult<*>).value as SocialPlayer, AppView.connectedPlayer)))
    }

    @Test
    fun backOnTheIdleCardClosesThePanel() {
        sheet { "h-p7" in it }
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        val end = System.currentTimeMillis() + 20_000
        // Finishing comes through the main looper, so it is polled with the same 20 second limit
        // as sheet.
        while (!activity.isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(5) }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blockOnTheCardShowsTheConfirmationSheet() {
        pickInTheMenu(::OnDropDownBlockPlayerClick)
        sheet { "Block h-p7?" in it }
    }

    @Test
    fun reportOnTheCardSendsTheFilledForm() {
        val asked = mutableListOf<String>()
        val server = AnsweringRepository("""{"data":{"reportPlayer":{"__typename":"GameModerationResponse","isSuccess":true}}}""", asked)
        val user = start.agent.userAgent!!
        // Only getGraphQLRepository is answered by the canned server; every other call goes to the
        // real user agent. A null argument array is turned into an empty one for the spread.
        start.agent.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
        pickInTheMenu(::OnDropDownReportPlayerClick)
        sheet { "Report h-p7?" in it }.click("Report")
        // An empty form is refused: it asks for the additional info.
        sheet { "Please include more info about your report." in it }.click("Inappropriate game handle")
        // Types "rude" into the first node of the form that accepts SetText.
        sheet { "Report h-p7?" in it }.all().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rude"))
        // The form hands its answers on after a frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // With a reason picked and text filled in, this second Report is accepted and the form is
        // sent.
        sheet { "Report h-p7?" in it }.click("Report")
        // asked is filled when the server answers, so it is polled inside await rather than read
        // once.
        await { while (asked.isEmpty()) Thread.sleep(10) }
        assertEquals("ReportPlayer", asked.first())
    }
}
