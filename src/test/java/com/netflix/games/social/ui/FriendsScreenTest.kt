package com.netflix.games.social.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import app.events.OnRemoveFriendClick
import app.social.SocialUiAgentImpl
import app.sociallist.FriendsViewModel
import app.sociallist.SuggestedFriendsViewModel
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.games.NetflixGames
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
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
import java.lang.reflect.Proxy
import social.manager.BlockStatus
import social.manager.RelationshipAction
import testing.AnsweringRepository
import testing.HostProcess

/** The friends screen that the menu's OpenFriends event opens: invites accepted or declined, friends removed, invitations sent from Add Friends, through the server. */
@RunWith(RobolectricTestRunner::class)
class FriendsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var agent: SocialUiAgentImpl
    private lateinit var user: UserAgent
    private val asked = mutableListOf<String>()

    private fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        check(job.isCompleted) { "timed out" }
        return runBlocking { job.await() }
    }

    private fun store(id: String, state: BlockStatus) =
        await { agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", id, state, "h-$id", "a-$id", PresenceStatus.OFFLINE, null, 7)) }

    /** The server answers every operation with [body]; the player lookup that follows a change finds nothing in it. */
    private fun server(body: String) {
        val server = AnsweringRepository(body, asked)
        agent.graphQLRepositoryHolder.graphQLRepository = server
        agent.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
    }

    private fun openFriends(player: String): Pair<FriendsViewModel, () -> SemanticsNode> {
        val activity = Robolectric.buildActivity(SocialScreenActivity::class.java, SocialScreenActivity.intentFor(app, "OpenFriends")).setup().get()
        val root = { semanticsIn(activity.window.decorView) }
        root.waitFor("h-$player")
        return ViewModelProvider(activity)[FriendsViewModel::class.java] to root
    }

    /** The friends screen with no friend yet, then its empty state's Add Friends, until [player]'s row shows. */
    private fun openAddFriends(player: String): Pair<SuggestedFriendsViewModel, () -> SemanticsNode> {
        val activity = Robolectric.buildActivity(SocialScreenActivity::class.java, SocialScreenActivity.intentFor(app, "OpenFriends")).setup().get()
        val root = { semanticsIn(activity.window.decorView) }
        root.waitFor("Add Friends")
        root().click("Add Friends")
        root.waitFor("h-$player")
        return ViewModelProvider(activity)[SuggestedFriendsViewModel::class.java] to root
    }

    private fun (() -> SemanticsNode).waitFor(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (text !in this().texts() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(this().texts().toString(), text in this().texts())
    }

    private fun SemanticsNode.click(text: String) =
        all().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun SemanticsNode.clickIcon(description: String) =
        all().last { n -> SemanticsActions.OnClick in n.config && n.all().any { description in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    private fun stateOf(id: String) = await { agent.socialDatabaseEventsApi.getPlayer("P1") }.firstOrNull { it.playerId == id }?.relationship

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
        await { while (agent.validateState().error != null) Thread.sleep(10) }
    }

    @Test
    fun acceptingAnInviteMakesTheSenderAFriend() {
        store("p2", BlockStatus.INCOMING_INVITE)
        val (_, screen) = openFriends("p2")
        server("""{"data":{"ngpFriendship_acceptInvitation":{"__typename":"NGPFriendship_AcceptInvitationSuccess","senderId":"p2"}}}""")
        screen().click("Accept invite")
        await { while (agent.observeConnected().first().none { it.playerId == "p2" }) Thread.sleep(10) }
        assertEquals(listOf("NgpFriendshipAcceptInvitation", "NgpPlayer"), asked)
    }

    @Test
    fun decliningAnInviteDropsIt() {
        store("p2", BlockStatus.INCOMING_INVITE)
        val (_, screen) = openFriends("p2")
        server("""{"data":{"ngpFriendship_rejectInvitation":{"__typename":"NGPFriendship_RejectInvitationSuccess","senderId":"p2"}}}""")
        screen().click("Decline invite")
        await { while (agent.observeIncomingInvites().first().isNotEmpty()) Thread.sleep(10) }
        assertEquals(BlockStatus.NONE, stateOf("p2"))
        assertEquals("NgpFriendshipRejectInvitation", asked.first())
    }

    @Test
    fun anInviteTheServerNoLongerHasStaysAnInvite() {
        store("p2", BlockStatus.INCOMING_INVITE)
        val (model, screen) = openFriends("p2")
        server("""{"data":{"ngpFriendship_acceptInvitation":{"__typename":"NGPFriendship_InvitationNotFoundError","description":"gone"}}}""")
        screen().click("Accept invite")
        await { while (model.playersActionLoadingStates.value["p2"]?.get(RelationshipAction.ACCEPT_INVITE) != loading.EmptyResult) Thread.sleep(10) }
        assertEquals(listOf("NgpFriendshipAcceptInvitation"), asked)
        assertEquals(BlockStatus.INCOMING_INVITE, stateOf("p2"))
    }

    @Test
    fun removingAFriendEndsTheFriendship() {
        store("p4", BlockStatus.CONNECTED)
        val (model, _) = openFriends("p4")
        server("""{"data":{"ngpFriendship_removeFriend":{"__typename":"NGPFriendship_RemoveFriendSuccess","playerId":"p4"}}}""")
        // The player card's Remove Friend sends this event to the screen's handler.
        model.uiEventHandler.onUiEvent(OnRemoveFriendClick("p4"))
        await { while (agent.observeConnected().first().isNotEmpty()) Thread.sleep(10) }
        assertEquals(BlockStatus.NONE, stateOf("p4"))
        assertEquals("NgpFriendshipRemoveFriend", asked.first())
    }

    @Test
    fun addFriendsSendsASuggestedPlayerAnInvitationOnceTheServerTakesIt() {
        store("p5", BlockStatus.SUGGESTED)
        val (model, screen) = openAddFriends("p5")
        server("""{"data":{"ngpFriendship_sendInvitation":{"__typename":"NGPFriendship_DuplicateInvitationError","description":"sent"}}}""")
        screen().clickIcon("Invite friend")
        await { while (model.playersActionLoadingStates.value["p5"]?.get(RelationshipAction.INVITE) != loading.EmptyResult) Thread.sleep(10) }
        // Refused: the player stays suggested, the button comes back.
        assertEquals(listOf("NgpFriendshipSendInvitation"), asked)
        assertEquals(BlockStatus.SUGGESTED, stateOf("p5"))
        asked.clear()
        server("""{"data":{"ngpFriendship_sendInvitation":{"__typename":"NGPFriendship_SendInvitationSuccess","receiverId":"p5"}}}""")
        screen().clickIcon("Invite friend")
        await { while (agent.socialDatabaseEventsApi.getPlayer("P1").first { it.playerId == "p5" }.relationship != BlockStatus.OUTGOING_INVITE) Thread.sleep(10) }
        assertEquals("NgpFriendshipSendInvitation", asked.first())
    }
}
