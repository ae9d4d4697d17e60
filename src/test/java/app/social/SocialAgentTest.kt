/*
 * Tests the social agent end to end on a platform that SocialStart brings up for each test.
 * Real-time events fed into the real-time agent's request queue must reach the game's
 * SocialEventHandler. Stored relationships must come out of the agent's flows. Server syncs,
 * invite acceptance, analytics, notices and the game's friend and presence calls are checked
 * against canned GraphQL answers from AnsweringRepository. Relationships are seeded with store and
 * read back with stored, which picks the flow for the status and takes its first value. Work that
 * suspends or runs off the test thread goes through await.
 */
package app.social

import app.model.JsonPayload
import app.model.SubscriptionUpdate
import app.model.Topic
import app.queue.CanonicalJson
import app.queue.NrtsAgentImpl
import com.netflix.games.NetflixGames
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import java.lang.reflect.Proxy
import testing.SocialStart
import testing.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presence.GamePresence
import social.manager.BlockStatus
import social.manager.NotificationState
import social.manager.RelationshipStateResolver
import social.manager.toPlayer
import social.notifications.NotificationType
import social.notifications.PendingNotification
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.games.NetflixResult
import games.social.log.SocialEventReporter
import social.operations.IncomingInvitesOperation
import testing.AnsweringRepository
import presence.PendingInvite

@RunWith(RobolectricTestRunner::class)
class SocialAgentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var social: SocialStart
    private val agent get() = social.agent
    private val user get() = social.user

    /**
     * Handles default to "h-" plus the id, which the assertions below expect.
     */
    private fun store(id: String, state: BlockStatus, handle: String = "h-$id") = social.store(id, state, handle)

    /**
     * CONNECTED and INCOMING_INVITE read their own flows; every other status, not only BLOCKED,
     * reads the blocked list.
     */
    private fun stored(state: BlockStatus) = await {
        when (state) {
            BlockStatus.CONNECTED -> agent.observeConnected()
            BlockStatus.INCOMING_INVITE -> agent.observeIncomingInvites()
            else -> agent.observeBlockedList()
        }.first()
    }

    /** A real-time event as the gaming socket hands it on: [key] names the event in its topic. */
    private fun event(key: String, player: String, extra: String = "") = SubscriptionUpdate("s1", 1L,
        JsonPayload(JSONObject("""{"targetPlayerId":"me","playerId":"$player","updatedAt":5$extra}""")), Topic(key, CanonicalJson(JSONObject())))

    @Before
    fun startWithSocialOnAndAProfile() {
        social = SocialStart()
    }

    @Test
    fun startedAgentHandsRealTimeFriendChangesToTheGame() {
        val events = mutableListOf<String>()
        NetflixGames.getInstance().social.registerSocialEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) { events += "added ${profile.playerId} ${profile.handle}" }
            override fun onFriendRemoved(profile: Profile) { events += "removed ${profile.playerId}" }
            override fun onPresenceUpdated(presenceInfo: PresenceInfo) { events += "presence ${presenceInfo.playerId} ${presenceInfo.status}" }
        })
        // p2 starts as an outgoing invite, so an accepted invite makes it a friend.
        store("p2", BlockStatus.OUTGOING_INVITE)
        // Events come in as the gaming socket hands them to the real-time agent's request queue.
        val queue = NetflixGames.getInstance().platform.serviceLocator.getAgent(NrtsAgentImpl::class.java)!!.bFramework.value
        fun feed(signal: SubscriptionUpdate) = queue.submit(signal)
        // event() puts targetPlayerId "me" and updatedAt 5 in the payload and an empty object as
        // the topic scope. Any extra fragment is spliced in before the closing brace, so it must
        // start with a comma.
        feed(event(SocialEventType.INVITE_ACCEPTED.topicKey, "p2"))
        // Handlers run off the test thread, so each step waits until its callback has been
        // recorded.
        await { while (events.isEmpty()) Thread.sleep(10) }
        feed(event(SocialEventType.PRESENCE.topicKey, "p2", ""","presenceState":"ONLINE","gameId":"7""""))
        await { while (events.size < 2) Thread.sleep(10) }
        // The added friend is reported with its stored handle, and the presence with the state
        // from the payload.
        assertEquals(listOf("added p2 h-p2", "presence p2 ONLINE"), events)
        // An event for another player's profile is not applied.
        feed(SubscriptionUpdate("s2", 1L, JsonPayload(JSONObject("""{"targetPlayerId":"other","playerId":"p2"}""")),
            Topic(SocialEventType.FRIENDSHIP_REMOVED.topicKey, CanonicalJson(JSONObject()))))
        // p2 stays connected with its accepted-invite notice even after the removal event for the
        // other profile.
        assertEquals(NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, stored(BlockStatus.CONNECTED).single().notificationState)
    }

    @Test
    fun aPresenceWithNoGameReachesTheGame() {
        // Seeds p4 as an online connected friend before the handler is registered.
        await { agent.socialDatabaseEventsApi.handleEvent(PendingInvite("P1", "p4", BlockStatus.CONNECTED, "h-p4", "a-p4", PresenceStatus.ONLINE, null, 3)) }
        val events = mutableListOf<String>()
        NetflixGames.getInstance().social.registerSocialEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) {}
            override fun onFriendRemoved(profile: Profile) {}
            override fun onPresenceUpdated(presenceInfo: PresenceInfo) { events += "presence ${presenceInfo.playerId} ${presenceInfo.status}" }
        })
        // A player who leaves game 3 goes offline in no game: the event has no gameId.
        NetflixGames.getInstance().platform.serviceLocator.getAgent(NrtsAgentImpl::class.java)!!.bFramework.value
            .submit(event(SocialEventType.PRESENCE.topicKey, "p4", ""","presenceState":"OFFLINE""""))
        await { while (events.isEmpty()) Thread.sleep(10) }
        // The event without a gameId is still delivered, with OFFLINE status.
        assertEquals(listOf("presence p4 OFFLINE"), events)
    }

    @Test
    fun anEventRepeatedWithItsTopicsKeysInAnotherOrderIsDropped() {
        store("p4", BlockStatus.CONNECTED)
        val events = mutableListOf<String>()
        NetflixGames.getInstance().social.registerSocialEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) {}
            override fun onFriendRemoved(profile: Profile) {}
            override fun onPresenceUpdated(presenceInfo: PresenceInfo) { events += "${presenceInfo.status}" }
        })
        val queue = NetflixGames.getInstance().platform.serviceLocator.getAgent(NrtsAgentImpl::class.java)!!.bFramework.value
        // Every feed uses subscription s1 with sequence 1, player p4 and the presence topic; only
        // the scope JSON and presenceState change.
        fun feed(scope: String, state: String) = queue.submit(SubscriptionUpdate("s1", 1L,
            JsonPayload(JSONObject("""{"targetPlayerId":"me","playerId":"p4","updatedAt":5,"presenceState":"$state","gameId":"7"}""")),
            Topic(SocialEventType.PRESENCE.topicKey, CanonicalJson(JSONObject(scope)))))
        feed("""{"a":[{"x":1,"y":2}]}""", "ONLINE")
        await { while (events.isEmpty()) Thread.sleep(10) }
        // Same scope as the first feed, with the keys of its array element in another order. The
        // test expects the two topics to compare equal after CanonicalJson, so this event counts
        // as a repeat even though presenceState differs.
        feed("""{"a":[{"y":2,"x":1}]}""", "OFFLINE")
        // No event is awaited here, so a fixed half-second sleep gives a wrongly delivered OFFLINE
        // time to arrive before the check.
        Thread.sleep(500)
        assertEquals(listOf("ONLINE"), events)
    }

    @Test
    fun storedFriendsComeOutOfTheFlow() {
        store("p2", BlockStatus.CONNECTED)
        store("p3", BlockStatus.BLOCKED)
        store("p4", BlockStatus.MUTUAL_INVITE)
        // Read through the game-facing social API, where the stored handle comes out as name.
        assertEquals(listOf("p2" to "h-p2"), await { NetflixGames.getInstance().social.observeConnected().first() }.map { it.playerId to it.name })
        assertEquals(listOf("p3"), stored(BlockStatus.BLOCKED).map { it.playerId })
        // Invites both ways are incoming invites too.
        assertEquals(listOf("p4"), stored(BlockStatus.INCOMING_INVITE).map { it.playerId })
    }

    @Test
    fun incomingInvitesSyncStoresTheServersInvites() {
        val sender = """{"__typename":"NGPPlayer","id":"p7","publicIdentity":{"__typename":"PublicIdentity","handle":{"handle":{"__typename":"UPIHandle","fullHandle":"ace#1"}}},""" +
            """"profileIcon":{"__typename":"NGPPlayer_ProfileIconUnavailableError","message":"none"},"presence":{"status":"ONLINE","activeAt":null,"app":null},""" +
            """"socialEvidence":[],"block":{"status":"NOT_BLOCKED","createdAt":null}}"""
        // Swaps in the agent's repository so the sync reads this invitation; the sender's profile
        // icon is an unavailable-error variant.
        agent.graphQLRepositoryHolder.graphQLRepository = AnsweringRepository(
            """{"data":{"ngpCurrentPlayer":{"__typename":"NGPCurrentPlayer","id":"me","friendshipReceivedInvitations":[{"createdAt":"2024-05-01","sender":$sender}]}}}""")
        val result = await { IncomingInvitesOperation(app, user, agent.socialDatabaseEventsApi, agent.graphQLRepositoryHolder).getIncomingInvites() }
        assertEquals(listOf("ace#1"), result.data!!.map { it.handle })
        val invite = stored(BlockStatus.INCOMING_INVITE).single()
        // The stored invite takes its handle and presence from the server's sender and gets an
        // incoming-invite notice.
        assertEquals(listOf("p7", "ace#1", PresenceStatus.ONLINE, NotificationState.NOTIFY_ON_INCOMING_INVITE),
            listOf(invite.playerId, invite.name, invite.presence, invite.notificationState))
    }

    @Test
    fun acceptingAnInviteMakesAFriend() {
        store("p7", BlockStatus.INCOMING_INVITE)
        val asked = mutableListOf<String>()
        // asked collects the operation names the repository answers, so their order can be
        // checked.
        val server = AnsweringRepository("""{"data":{"ngpFriendship_acceptInvitation":{"__typename":"NGPFriendship_AcceptInvitationSuccess","senderId":"p7"}}}""", asked)
        agent.graphQLRepositoryHolder.graphQLRepository = server
        // A UserAgent proxy that forwards every call to the test's user except
        // getGraphQLRepository, which returns the canned server; args is null for calls without
        // parameters.
        val answered = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, m, args ->
            if (m.name == "getGraphQLRepository") server else m.invoke(user, *(args ?: emptyArray()))
        } as UserAgent
        val result = await { AcceptInviteLambda(agent, "p7")(answered) }
        // The accept goes to the server, then the player is read again (the started agent's own sync may ask too).
        assertTrue(asked.indexOf("NgpFriendshipAcceptInvitation") in 0 until asked.lastIndexOf("NgpPlayer"))
        assertEquals("p7", result.data!!.playerId)
        assertEquals(listOf("p7" to BlockStatus.CONNECTED), stored(BlockStatus.CONNECTED).map { it.playerId to it.relationship })
        // Accepting moves p7 out of the incoming invites instead of keeping both entries.
        assertTrue(stored(BlockStatus.INCOMING_INVITE).isEmpty())
    }

    @Test
    fun analyticsRecordFriendChangesAndTheStoredPlayers() {
        val envelopes = mutableListOf<JSONObject>()
        // Captures envelopes so the flush below can be inspected.
        Logger.init(object : EventSender {
            override fun sendEnvelope(envelope: LoggingEnvelope) { envelopes += envelope.toJSONObject() }
        }, null)
        store("p2", BlockStatus.OUTGOING_INVITE)
        // The accepted invite to p2 is logged as an "added" status update.
        await { agent.socialDatabaseEventsApi.onInviteAccepted(SocialEventData("t", "me", "p2", 5L), "P1") }
        // After a relationship change the agent logs a summary of the profile's stored players.
        await { agent.processPlayerEntry(NetflixResult.withError(-1), "p2", user) { _, _ -> } }
        Logger.flush()
        val events = envelopes.flatMap { e -> e.getJSONArray("events").let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        val added = events.first { it.getString("type") == "SocialFriendshipStatusUpdated" }
        assertEquals("added" to "p2", added.getString("status") to added.getString("playerId"))
        // The summary is only checked for mentioning connected players.
        assertTrue(events.first { it.getString("type") == "SummarizeSocialDB" }.toString().contains("connected"))
    }

    @Test
    fun relationshipAndNoticeRules() {
        // OUTGOING_INVITE with INCOMING_INVITE gives MUTUAL_INVITE, CONNECTED with INCOMING_INVITE
        // stays CONNECTED, and BLOCKED with NONE gives NONE.
        assertEquals(BlockStatus.MUTUAL_INVITE, RelationshipStateResolver.resolve(BlockStatus.OUTGOING_INVITE, BlockStatus.INCOMING_INVITE))
        assertEquals(BlockStatus.CONNECTED, RelationshipStateResolver.resolve(BlockStatus.CONNECTED, BlockStatus.INCOMING_INVITE))
        assertEquals(BlockStatus.NONE, RelationshipStateResolver.resolve(BlockStatus.BLOCKED, BlockStatus.NONE))
        // A server report over a stored invite: an accepted own invite is to be shown, a repeated incoming one isn't shown again.
        store("p4", BlockStatus.OUTGOING_INVITE)
        // Storing p4 again as CONNECTED over its outgoing invite is the accepted-invite case.
        store("p4", BlockStatus.CONNECTED)
        store("p5", BlockStatus.INCOMING_INVITE)
        val shown = PendingNotification(stored(BlockStatus.INCOMING_INVITE).single().toPlayer(), NotificationType.INCOMING_INVITE)
        // Marks p5's incoming-invite notice as already shown for profile P1.
        await { agent.socialDatabaseEventsApi.onNotified("P1", listOf(shown)) }
        store("p5", BlockStatus.INCOMING_INVITE)
        // Only p4's notice is pending: p5's repeated invite was already shown, so no second notice
        // is queued.
        assertEquals(listOf("p4" to NotificationType.OUTGOING_INVITE_ACCEPTED), await { agent.socialDatabaseEventsApi.getNotifications("P1") }.map { it.player.id to it.type })
    }

    @Test
    fun gameGetsFriendsListAndPresence() {
        val asked = mutableListOf<String>()
        val friends = await {
            GamePresence(SocialEventReporter(app)).listFriends(AnsweringRepository("""{"data":{"ngpCurrentPlayer":{"id":"me","friendships":[{"createdAt":"2024-05-01T10:00:00.000Z",""" +
                """"player":{"__typename":"NGPPlayer","id":"p2","publicIdentity":{"__typename":"NGPPublicIdentity","handle":{"handle":{"__typename":"UPIHandle","fullHandle":"h-p2"}}},""" +
                """"profileIcon":null,"presence":{"status":"ONLINE","activeAt":null,"app":null},"socialEvidence":[],"block":{"status":"NONE","createdAt":null}}}]}}}""", asked), "P1")
        }
        assertEquals(listOf("p2" to "h-p2"), friends.data!!.map { it.playerId to it.handle })
        // One GraphQL operation answers the friend list.
        assertEquals(listOf("NgpCurrentPlayerFriends"), asked)
        // A null current player comes back as an error with code -1 rather than an empty list.
        assertEquals(-1, await { GamePresence(SocialEventReporter(app)).listFriends(AnsweringRepository("""{"data":{"ngpCurrentPlayer":null}}"""), "P1") }.error!!.code)
        val presence = await {
            GamePresence(SocialEventReporter(app)).getPresence(AnsweringRepository(
                """{"data":{"ngpPlayers":[{"__typename":"NGPPlayer","id":"p5","presence":{"status":"ONLINE","activeAt":null,"app":null}},""" +
                    """{"__typename":"NGPPlayerNotFoundError","playerId":"p6","localizedDescription":{"value":"gone"}}]}}"""), "P1", listOf("p5", "p6"))
        }.data!!
        assertEquals(PresenceStatus.ONLINE, presence["p5"]!!.presence!!.status)
        // A not-found player keeps an entry in the map, with null presence.
        assertEquals(null, presence["p6"]!!.presence)
        // With no answer at all, the presence call fails with code -7.
        assertEquals(-7, await { GamePresence(SocialEventReporter(app)).getPresence(AnsweringRepository(null), "P1", listOf("p5")) }.error!!.code)
    }
}
