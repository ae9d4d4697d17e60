package com.netflix.games.social.ui

import android.os.Looper
import app.social.SocialUiAgentImpl
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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
import presence.PendingInvite
import app.graphql.types.ScopeValue
import java.lang.reflect.Proxy
import social.manager.BlockStatus
import testing.AnsweringRepository
import testing.HostProcess

/** The menu's social screens, opened with the intents that the menu's navigation events give. */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var agent: SocialUiAgentImpl
    private lateinit var user: UserAgent

    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        check(job.isCompleted) { "timed out" }
        return runBlocking { job.await() }
    }

    private fun store(id: String, state: BlockStatus) =
        await { agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", id, state, "h-$id", "a-$id", PresenceStatus.OFFLINE, null, 7)) }

    /** Opens the screen of the menu's navigation event named [event] (as MenuSettingsViewModel.Event names it) and returns its semantics once [shown] holds for its texts. */
    private fun open(event: String, shown: (List<String>) -> Boolean): () -> SemanticsNode {
        val activity = Robolectric.buildActivity(SocialScreenActivity::class.java, SocialScreenActivity.intentFor(app, event)).setup().get()
        val root = { semanticsIn(activity.window.decorView) }
        waitFor(root, shown)
        return root
    }

    private fun waitFor(root: () -> SemanticsNode, shown: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!shown(root().texts()) && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(root().texts().toString(), shown(root().texts()))
    }

    private fun SemanticsNode.click(text: String) =
        all().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    @Before
    fun startWithSocialOnAndAProfile() {
        HostProcess.start()
        val sdk = NetflixGames.getInstance()
        agent = sdk.platform.appAgent.socialAgent
        user = sdk.platform.serviceLocator.get(UserAgent::class.java)!!
        (user as UserAgentImpl2).session.profiles =
            mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"T1","ucid":"me"}""")))
        await { while (agent.userAgent == null) Thread.sleep(10) }
        sdk.platform.appAgent.eventHandler!!.handleEvent(user, true)
        (user as UserAgentImpl2).selectProfile("P1")
        // The agent starts in the background: the screens read its lists once it is initialized with the profile.
        await { while (agent.validateState().error != null) Thread.sleep(10) }
    }

    @Test
    fun unblockingABlockedPlayerRemovesThemFromTheList() {
        store("p3", BlockStatus.BLOCKED)
        val asked = mutableListOf<String>()
        val screen = open("OpenCalreVel") { "h-p3" in it }
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"ngpPlayerPrivacy_removePlayerBlock":{"__typename":"NGPPlayerPrivacy_RemovePlayerBlockSuccess","unblockedId":"p3"}}}""", asked)
        screen().click("Unblock")
        await { while (agent.observeBlockedList().first().isNotEmpty()) Thread.sleep(10) }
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
        assertEquals(listOf("p3"), await { agent.observeBlockedList().first() }.map { it.playerId })
    }

    @Test
    fun choosingAVisibilityStoresIt() {
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"privacySettings":{"settings":[{"setting":"GAME_PRESENCE","scope":"ONLY_FRIENDS"}]}}}""")
        val asked = mutableListOf<String>()
        val server = AnsweringRepository(
            """{"data":{"ngpPlayerPrivacy_updatePrivacySetting":{"__typename":"NGPPlayerPrivacy_UpdatePrivacySettingSuccess","setting":"GAME_PRESENCE"}}}""", asked)
        agent.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
        val screen = open("OpenOnlineVisibility") { "Only You" in it }
        assertEquals(ScopeValue.ONLY_FRIENDS, agent.gamePresence)
        screen().click("Only You")
        await { while (agent.gamePresence != ScopeValue.ONLY_YOU) Thread.sleep(10) }
        assertEquals(listOf("NgpPlayerPrivacyUpdatePrivacySetting"), asked)
    }
}
