/*
 * Drives the friends and add-friends screens, both opened through SocialStart with the OpenFriends
 * event after one player is stored in a given relationship. Each test swaps in a canned server
 * that answers every GraphQL operation with one body. It then acts on the screen's semantics or
 * its view model and waits for the stored relationship or the view model's loading state to
 * change. asked collects the operation names the server received, so the tests check which calls
 * went out and in what order. @After closes the screens that SocialStart opened.
 */
package com.netflix.games.social.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.events.OnRemoveFriendClick
import app.sociallist.FriendsViewModel
import app.sociallist.SuggestedFriendsViewModel
import app.theme.all
import app.theme.semanticsIn
import app.theme.texts
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import social.manager.BlockStatus
import social.manager.RelationshipAction
import testing.AnsweringRepository
import testing.SocialStart
import testing.await
import java.time.Duration

/** The friends screen that the menu's OpenFriends event opens: invites accepted or declined, friends removed, invitations sent from Add Friends, through the server. */
@RunWith(RobolectricTestRunner::class)
class FriendsScreenTest {
    private val start = SocialStart()
    private val agent = start.agent
    private val user = start.user
    /**
     * Filled by the canned server with the name of each operation it answers, in order.
     */
    private val asked = mutableListOf<String>()

    @After
    fun closeScreens() = start.close()

    /** The server answers every operation with [body]; the player lookup that follows a change finds nothing in it. */
    private fun server(body: String) {
        // Both paths to a repository get the same server. The holder gets it directly and the user
        // agent through a proxy, while other user agent calls still reach the stored user.
        val server = AnsweringRepository(body, asked)
        agent.graphQLRepositoryHolder.graphQLRepository = server
        agent.userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
    }

    /**
     * Opens the friends screen and waits until the row for h-[player] shows. The root is returned
     * as a function, so each call reads the current semantics rather than a snapshot.
     */
    private fun openFriends(player: String): Pair<FriendsViewModel, () -> SemanticsNode> {
        val activity = start.open("OpenFriends")
        val root = { semanticsIn(activity.window.decorView) }
        root.waitFor("h-$player")
        return ViewModelProvider(activity)[FriendsViewModel::class.java] to root
    }

    /** The friends screen with no friend yet, then its empty state's Add Friends, until [player]'s row shows. */
    private fun openAddFriends(player: String): Pair<SuggestedFriendsViewModel, () -> SemanticsNode> {
        val activity = start.open("OpenFriends")
        val root = { semanticsIn(activity.window.decorView) }
        root.waitFor("Add Friends")
        root().click("Add Friends")
        root.waitFor("h-$player")
        // The add-friends screen's model is a SuggestedFriendsViewModel from the same activity,
        // which lets the tests read its per-player loading states.
        return ViewModelProvider(activity)[SuggestedFriendsViewModel::class.java] to root
    }

    private fun (() -> SemanticsNode).waitFor(text: String) {
        // Polling stops after 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        // The clock moves on with each pass, so that the screen's frames come.
        // State written outside a composition reaches it once sent (an earlier test may have left compose's sender stopped).
        while (text !in this().texts() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        // On failure the message adds the screen's texts, the agent's state error, and each stored
        // player's id and relationship, read through await.
        assertTrue("${this().texts()} ${agent.validateState().error} ${await { agent.socialDatabaseEventsApi.getPlayer("P1") }.map { it.playerId to it.relationship }}", text in this().texts())
    }

    /**
     * Matches only nodes whose own texts hold the text. clickIcon below instead matches a content
     * description anywhere under the clickable node.
     */
    private fun SemanticsNode.click(text: String) =
        all().last { SemanticsActions.OnClick in it.config && text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun SemanticsNode.clickIcon(description: String) =
        all().last { n -> SemanticsActions.OnClick in n.config && n.all().any { description in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** Waits for [id]'s stored state: the store replaces a changed player's row, so a read may fall between. */
    private fun awaitState(id: String, state: BlockStatus) =
        await { while (agent.socialDatabaseEventsApi.getPlayer("P1").firstOrNull { it.playerId == id }?.relationship != state) Thread.sleep(10) }

    /**
     * A single read with no waiting, used where the stored state is expected to stay as it was.
     */
    private fun stateOf(id: String) = await { agent.socialDatabaseEventsApi.getPlayer("P1") }.firstOrNull { it.playerId == id }?.relationship

    @Test
    fun acceptingAnInviteMakesTheSenderAFriend() {
        // p2 is stored as the sender of an incoming invite, so its row carries the Accept invite
        // and Decline invite icons.
        start.store("p2", BlockStatus.INCOMING_INVITE)
        val (_, screen) = openFriends("p2")
        // The server is set after the screen shows, so asked holds only what the click sends.
        server("""{"data":{"ngpFriendship_acceptInvitation":{"__typename":"NGPFriendship_AcceptInvitationSuccess","senderId":"p2"}}}""")
        screen().clickIcon("Accept invite")
        await { while (agent.observeConnected().first().none { it.playerId == "p2" }) Thread.sleep(10) }
        // Order matters here: the accept goes out before the player lookup.
        assertEquals(listOf("NgpFriendshipAcceptInvitation", "NgpPlayer"), asked)
    }

    @Test
    fun decliningAnInviteDropsIt() {
        start.store("p5", BlockStatus.INCOMING_INVITE)
        val (_, screen) = openFriends("p5")
        server("""{"data":{"ngpFriendship_rejectInvitation":{"__typename":"NGPFriendship_RejectInvitationSuccess","senderId":"p5"}}}""")
        screen().clickIcon("Decline invite")
        // The declined sender stays stored, with relationship NONE.
        awaitState("p5", BlockStatus.NONE)
        assertEquals("NgpFriendshipRejectInvitation", asked.first())
    }

    @Test
    fun anInviteTheServerNoLongerHasStaysAnInvite() {
        start.store("p6", BlockStatus.INCOMING_INVITE)
        val (model, screen) = openFriends("p6")
        server("""{"data":{"ngpFriendship_acceptInvitation":{"__typename":"NGPFriendship_InvitationNotFoundError","description":"gone"}}}""")
        screen().clickIcon("Accept invite")
        // The accept's loading state for p6 turns to EmptyResult once the error answer has been
        // handled. Only after that can the stored state be checked.
        await { while (model.playersActionLoadingStates.value["p6"]?.get(RelationshipAction.ACCEPT_INVITE) != loading.EmptyResult) Thread.sleep(10) }
        assertEquals(listOf("NgpFriendshipAcceptInvitation"), asked)
        // A not-found answer leaves the invite as it was stored, and no player lookup follows.
        assertEquals(BlockStatus.INCOMING_INVITE, stateOf("p6"))
    }

    @Test
    fun removingAFriendEndsTheFriendship() {
        start.store("p4", BlockStatus.CONNECTED)
        val (model, _) = openFriends("p4")
        server("""{"data":{"ngpFriendship_removeFriend":{"__typename":"NGPFriendship_RemoveFriendSuccess","playerId":"p4"}}}""")
        // The player card's Remove Friend sends this event to the screen's handler.
        model.uiEventHandler.onUiEvent(OnRemoveFriendClick("p4"))
        awaitState("p4", BlockStatus.NONE)
        assertEquals("NgpFriendshipRemoveFriend", asked.first())
    }

    @Test
    fun addFriendsSendsASuggestedPlayerAnInvitationOnceTheServerTakesIt() {
        start.store("p8", BlockStatus.SUGGESTED)
        val (model, screen) = openAddFriends("p8")
        // The first answer is a duplicate-invitation error, which the screen must treat as a
        // refusal.
        server("""{"data":{"ngpFriendship_sendInvitation":{"__typename":"NGPFriendship_DuplicateInvitationError","description":"sent"}}}""")
        screen().clickIcon("Invite friend")
        await { while (model.playersActionLoadingStates.value["p8"]?.get(RelationshipAction.INVITE) != loading.EmptyResult) Thread.sleep(10) }
        // Refused: the player stays suggested, the button comes back.
        assertEquals(listOf("NgpFriendshipSendInvitation"), asked)
        assertEquals(BlockStatus.SUGGESTED, stateOf("p8"))
        // Cleared so the second click's operations are checked on their own.
        asked.clear()
        server("""{"data":{"ngpFriendship_sendInvitation":{"__typename":"NGPFriendship_SendInvitationSuccess","receiverId":"p8"}}}""")
        screen().clickIcon("Invite friend")
        // This time the answer is a success, which moves p8 to an outgoing invite.
        awaitState("p8", BlockStatus.OUTGOING_INVITE)
        assertEquals("NgpFriendshipSendInvitation", asked.first())
    }

    @Test
    fun searchingAGameHandleLooksThePlayerUp() {
        start.store("p9", BlockStatus.SUGGESTED)
        val (model, screen) = openAddFriends("p9")
        server("""{"data":{"ngpPlayer":{"__typename":"NGPPlayerNotFoundError","playerId":"ace#2","localizedDescription":{"value":"no such player"}}}}""")
        // The search field is the last node with an IME action. It is read through a function so
        // each use sees the current tree.
        val field = { screen().all().last { SemanticsActions.OnImeAction in it.config } }
        assertTrue(screen().texts().containsAll(listOf("Find by game handle", "Enter exact game handle")))
        // Nothing typed: the search action sends nothing.
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        // The result is still IdleResult, so no search was started.
        assertEquals(loadresult.IdleResult, model.searchResult.value)
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ace#2"))
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        // The not-found answer shows on the screen as "Game handle not found".
        screen.waitFor("Game handle not found")
        // Only the player lookup went out, exactly once.
        assertEquals(listOf("NgpPlayer"), asked)
    }
}
