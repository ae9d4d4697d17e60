/*
 * Drives the menu's social screens under Robolectric: the blocked players list, opened with the
 * OpenCalreVel event, and the online visibility screen. A fresh SocialStart is made before each
 * test and closed after it. Each test swaps in canned GraphQL answers that record operation names.
 * It then acts on the screen by text or through its view model, and polls the main looper until
 * the texts or the agent's stored state match.
 */
package com.netflix.games.social.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import onlinevisibility.OnlineVisibilityViewModel
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.mediaclient.service.user.UserAgent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.graphql.types.ScopeValue
import java.lang.reflect.Proxy
import java.time.Duration
import social.manager.BlockStatus
import testing.AnsweringRepository
import testing.SocialStart
import testing.await

/** The menu's social screens, opened with the intents that the menu's navigation events give. */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    private lateinit var social: SocialStart
    private val agent get() = social.agent
    private val user get() = social.user

    private fun store(id: String, state: BlockStatus) = social.store(id, state)

    /** Opens the screen of the menu's navigation event named [event] (as MenuSettingsViewModel.Event names it) and returns its semantics once [shown] holds for its texts. */
    private fun open(event: String, shown: (List<String>) -> Boolean): () -> SemanticsNode {
        // The root is a function, so every read sees the current semantics tree.
        val activity = social.open(event)
        val root = { semanticsIn(activity.window.decorView) }
        waitFor(root, shown)
        return root
    }

    private fun waitFor(root: () -> SemanticsNode, shown: (List<String>) -> Boolean) {
        // Polling stops after 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        // The clock moves on with each pass, so that the screen's frames come.
        // State written outside a composition reaches it once sent (an earlier test may have left compose's sender stopped).
        while (!shown(root().texts()) && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        // On failure the message is the texts last seen.
        assertTrue(root().texts().toString(), shown(root().texts()))
    }

    /**
     * Picks the last clickable node whose own texts hold the text.
     */
    private fun SemanticsNode.click(text: String) =
        all().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    @Before
    fun startWithSocialOnAndAProfile() {
        social = SocialStart()
    }

    @After
    fun closeScreens() = social.close()

    @Test
    fun unblockingABlockedPlayerRemovesThemFromTheList() {
        store("p3", BlockStatus.BLOCKED)
        val asked = mutableListOf<String>()
        val screen = open("OpenCalreVel") { "h-p3" in it }
        // Set after the list shows, so asked records only the unblock.
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"ngpPlayerPrivacy_removePlayerBlock":{"__typename":"NGPPlayerPrivacy_RemovePlayerBlockSuccess","unblockedId":"p3"}}}""", asked)
        screen().click("Unblock")
        // A successful unblock drops the row from the list.
        waitFor(screen) { "h-p3" !in it }
        assertEquals(listOf("NgpPlayerPrivacyRemovePlayerBlock"), asked)
    }

    @Test
    fun aRefusedUnblockKeepsThePlayerBlocked() {
        store("p3", BlockStatus.BLOCKED)
        val asked = mutableListOf<String>()
        val screen = open("OpenCalreVel") { "h-p3" in it }
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"ngpPlayerPrivacy_removePlayerBlock":{"__typename":"NGPPlayerPrivacy_PlayerBlockNotFoundError","description":"none"}}}""", asked)
        screen().click("Unblock")
        // The button comes back once the server has answered.
        waitFor(screen) { asked.isNotEmpty() && "Unblock" in it }
        // The refused player is still the only one in the stored blocked list.
        assertEquals(listOf("p3"), await { agent.observeBlockedList().first() }.map { it.playerId })
    }

    @Test
    fun choosingAVisibilityStoresIt() {
        // The holder's repository answers the settings read with GAME_PRESENCE set to
        // ONLY_FRIENDS. The update goes through the user agent's repository instead, and only that
        // one records into asked.
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"privacySettings":{"settings":[{"setting":"GAME_PRESENCE","scope":"ONLY_FRIENDS"}]}}}""")
        val asked = mutableListOf<String>()
        val server = AnsweringRepository(
            """{"data":{"ngpPlayerPrivacy_updatePrivacySetting":{"__typename":"NGPPlayerPrivacy_UpdatePrivacySettingSuccess","setting":"GAME_PRESENCE"}}}""", asked)
        // Only getGraphQLRepository is answered with the recording server; other calls reach the
        // stored user.
        agent.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
        val screen = open("OpenOnlineVisibility") { "Only You" in it }
        // The scope is loaded from the holder's answer before any choice is made.
        assertEquals(ScopeValue.ONLY_FRIENDS, agent.gamePresence)
        screen().click("Only You")
        // The new scope is stored only after the update answer has been handled, so it is polled
        // rather than read once.
        await { while (agent.gamePresence != ScopeValue.ONLY_YOU) Thread.sleep(10) }
        assertEquals(listOf("NgpPlayerPrivacyUpdatePrivacySetting"), asked)
    }

    @Test
    fun aFailedVisibilityRefreshShowsAnError() {
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"privacySettings":{"settings":[{"setting":"GAME_PRESENCE","scope":"ONLY_FRIENDS"}]}}}""")
        // Opened without waiting for texts; the first load uses the settings answer above.
        val activity = social.open("OpenOnlineVisibility")
        // The refresh that follows gets AnsweringRepository(null) in place of the settings answer,
        // and the test expects an error text to show.
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(null)
        // Pulling the screen down sends Refresh to its view model.
        ViewModelProvider(activity)[OnlineVisibilityViewModel::class.java].uiEventHandler.onUiEvent(BaseUiEvent.Refresh)
        waitFor({ semanticsIn(activity.window.decorView) }) { it.any { t -> t.startsWith("Something went wrong") } }
    }

    @Test
    fun onlyTheChosenVisibilityIsAnnouncedAsChecked() {
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"privacySettings":{"settings":[{"setting":"GAME_PRESENCE","scope":"ONLY_FRIENDS"}]}}}""")
        val screen = open("OpenOnlineVisibility") { "Only You" in it }
        // Passes once exactly one node in the tree has a content description containing Check.
        waitFor(screen) { screen().all().count { n -> "Check" in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } == 1 }
    }
}
