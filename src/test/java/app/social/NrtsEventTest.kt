package app.social

import app.model.JsonPayload
import app.model.SubscriptionUpdate
import app.model.Topic
import app.queue.CanonicalJson
import app.queue.NrtsAgentImpl
import com.netflix.games.NetflixGames
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialUiAgent
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import games.social.log.SocialEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.websocket.ConnectionInfo
import app.websocket.ConnectionStatus
import app.websocket.NetflixPlatformAgent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import social.manager.BlockStatus
import social.manager.SocialDatabaseManager
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class NrtsEventTest {
    /** The social agent that the event fan-out holds (SocialUiAgentImpl is another helper's part). */
    private object Agent : SocialUiAgent {
        override fun registerSocialEventHandler(socialEventHandler: SocialEventHandler) {}
        override fun unregisterSocialEventHandler(socialEventHandler: SocialEventHandler) {}
        override fun observeBlockedList(): Flow<List<SocialPlayerEntry>> = emptyFlow()
        override fun observeIncomingInvites(): Flow<List<SocialPlayerEntry>> = emptyFlow()
        override fun observeConnected(): Flow<List<SocialPlayerEntry>> = emptyFlow()
        override fun observeSuggested(): Flow<List<SocialPlayerEntry>> = emptyFlow()
    }

    private fun update(id: String, topic: String, targetPlayerId: String) = SubscriptionUpdate(
        id, 1000L,
        JsonPayload(JSONObject().put("targetPlayerId", targetPlayerId).put("playerId", "F-$id").put("updatedAt", 1000L)),
        Topic(topic, CanonicalJson(JSONObject())),
    )

    @Test
    fun anInviteReceivedFromTheSocketReachesTheSocialDatabase() {
        HostProcess.start()
        val context = RuntimeEnvironment.getApplication()
        val platform = NetflixGames.getInstance().platform
        val user = platform.serviceLocator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1","ucid":"U1"}""")))
        user.selectProfile("P1")

        // Wired as the social agent's initialize wires them: the handler, its store, the subscription handler.
        val store = SocialDatabaseManager(context, SocialEventDispatcher(SocialEventReporter(context), Agent))
        val impl = NrtsEventHandlerImpl(context)
        impl.isInitialized = true
        impl.userAgent = user
        impl.socialStore = store
        NrtsEventHandler(user, impl, Dispatchers.Default + SupervisorJob()).start("onInit")

        // The socket's message, as the request queue of the platform's NRTS agent gets it.
        val queue = (platform.agentRegistry.agents["NrtsAgent"] as NrtsAgentImpl).bFramework.value
        queue.submit(update("1", "ngp-friendship-invitation-received", "U1"))
        // An event for another player, and one on a topic that names no social event, change nothing.
        queue.submit(update("2", "ngp-friendship-invitation-received", "U2"))
        queue.submit(update("3", "ngp-unknown", "U1"))

        val deadline = System.currentTimeMillis() + 10_000
        var invites = emptyList<SocialPlayerEntry>()
        while (invites.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            invites = runBlocking { store.observePlayersByRelationship("P1", BlockStatus.INCOMING_INVITE).first() }
        }
        Thread.sleep(300)
        invites = runBlocking { store.observePlayersByRelationship("P1", BlockStatus.INCOMING_INVITE).first() }
        assertEquals(listOf("F-1"), invites.map { it.playerId })

        // The queue follows the gaming socket's status, as the socket reports it to its agent's listeners.
        val socketListeners = platform.serviceLocator.getAgent(NetflixPlatformAgent::class.java)!!.retryPolicy
        socketListeners.onStatusChanged(ConnectionInfo(ConnectionStatus.CONNECTED))
        assertTrue(queue.store.connected)
        socketListeners.onClose()
        assertFalse(queue.store.connected)
    }
}
