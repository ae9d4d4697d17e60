/*
 * Exercises the auto-handle agent: it prefetches suggested handles, hands them out, remembers
 * which were served and forgets them once a save succeeds. It also checks how a suggest-handle
 * request maps server outcomes to fetch codes. Each test builds a user agent whose GraphQL traffic
 * goes to a fake data source; the answer lambda gets the running request count and returns a body,
 * or null to fail with an IOException. The agent is wired with that user, a ServiceHolder game
 * session and storage on the same context. Tests poll with await because prefetching runs off the
 * test thread.
 */
package app.identity.autohandle

import app.auth.login.ServiceHolder
import app.graphql.models.FullHandleValue
import app.identity.IdentitySetHandleRequest
import app.volley.DataRequestSource
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.util.PreferenceStore
import org.json.JSONObject
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import graphql.artwork.GraphQLRepositoryImpl
import graphqlclient.ApolloClientFactory
import graphqlclient.GraphQlConfig
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoHandleAgentTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Counts the requests sent in this test. JUnit builds a new test instance for each test, so
     * the count restarts at zero and the first request sees 1.
     */
    private val sends = AtomicInteger()

    private fun user(answer: (Int) -> String?) = object : UserAgent {
        val repository = GraphQLRepositoryImpl(ApolloClientFactory(GraphQlConfig("https://graphql.test/", object : DataRequestSource {
            override suspend fun send(request: HttpRequest): HttpResponse {
                // A null answer plays a missing server: the IOException is the network failure the
                // agent has to report.
                val body = answer(sends.incrementAndGet()) ?: throw IOException("no server")
                return HttpResponse.Builder(200).body(Buffer().writeUtf8(body)).build()
            }
        })), null)
        override fun getCurrentProfileGuid() = "P1"
        override fun getGraphQLRepository() = repository
        override fun isUserLoggedIn() = true
        override fun isCurrentProfileActivated() = true
        override fun getCurrentProfile() = null
        override fun getUserState() = UserAgent.UserState.AUTHORIZED
        override fun getClientContext() = PlatformClientContext(context)
        override fun addListener(listener: UserStatusListener) = Unit
        override fun removeListener(listener: UserStatusListener) = Unit
        // Two profiles, both required to have a handle: the first has none yet (JSON null) and the
        // second already has "Owl#1".
        override fun getAllProfiles(): List<UserProfile> = listOf(null, "Owl#1").map { UserProfileImpl(JSONObject().put("fullHandle", it ?: JSONObject.NULL).put("handleConfiguration", JSONObject().put("isHandleRequired", true))) }
    }

    /** The agent as AppInitializer wires it: user, game session, served-handles storage. */
    private fun agent(user: UserAgent) = AutoHandleAgentImpl(context).apply {
        userAgent = user
        gameSession = ServiceHolder()
        // Shares the ServiceHolder just set as gameSession rather than making a new one.
        autoHandlesServedStorage = AutoHandleStorage(context, gameSession as ServiceHolder)
    }

    /** Drops the CL events these tests logged, so no later test finds them queued. */
    @After
    fun dropLoggedEvents() {
        // A sender that discards envelopes is installed before the flush, so the queued events go
        // nowhere.
        Logger.init(object : EventSender { override fun sendEnvelope(envelope: com.netflix.cl.model.envelope.LoggingEnvelope) {} }, null)
        Logger.flush()
    }

    /**
     * Polls every 20 ms for up to ten seconds, then asserts once more so a timeout fails with the
     * condition still false.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    private fun handle(name: String) =
        """{"data":{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestedHandle","handle":"$name","nextAvailableAfterMillis":0}}}"""

    @Test
    fun withoutAServerPrefetchAndFetchEndOnTheNetworkError() = runBlocking {
        val agent = agent(user { null })
        agent.checkAndRefreshOnUserAuth(agent.userAgent, "onLogin")
        // The login check starts fetching off the test thread; waiting for two sends lets both
        // failed requests finish before a handle is asked for.
        await { sends.get() == 2 }
        val result = agent.usePrefetchedSuggestedHandle()
        assertEquals(HandleFetchResultCode.NetworkError, result.status)
        assertNull(result.handle)
        // The third request is the fetch made because nothing was prefetched; it fails the same
        // way, and nothing is recorded as served.
        assertEquals(3, sends.get())
        assertTrue(agent.autoHandlesServedStorage.servedHandles.isEmpty())
    }

    @Test
    fun aProfileChangePrefetchesAndServedHandlesStayUntilASaveSucceeds() = runBlocking {
        val agent = agent(user { handle("Fox$it") })
        ProfileChangeListener(agent, agent.userAgent).onProfileSwitched(true)
        // Once the second suggestion is stored under this preference key, both prefetched handles
        // are ready.
        await { PreferenceStore.getString(context, "secondAutoHandle", null) != null }
        assertEquals("Fox1", agent.usePrefetchedSuggestedHandle().handle)
        assertEquals("Fox2", agent.usePrefetchedSuggestedHandle().handle)
        // Both handles came from the prefetch: no request was made while they were used.
        assertEquals(2, sends.get())
        agent.onSetHandleResult(SetHandleRequest.Result(HandleSaveResultCode.ModerationError, null, null))
        // A new storage on a fresh ServiceHolder reads what was persisted, so this shows the
        // failed save kept both served handles there too.
        assertEquals(listOf("Fox1", "Fox2"), AutoHandleStorage(context, ServiceHolder()).servedHandles)
        agent.onSetHandleResult(SetHandleRequest.Result(HandleSaveResultCode.Ok, FullHandleValue("UPIHandle", "Fox2#1"), null))
        assertTrue(agent.autoHandlesServedStorage.servedHandles.isEmpty())
        assertTrue(AutoHandleStorage(context, ServiceHolder()).servedHandles.isEmpty())
    }

    @Test
    fun serverOutcomesMapToTheirFetchCodes() = runBlocking {
        val bodies = listOf(
            """{"data":{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_HandleSuggestionsPoolExhaustedError","message":"empty"}}}""",
            """{"data":{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestHandleThottledError","message":"later"}}}""",
            """{"data":null,"errors":[{"message":"x","extensions":{"errorType":"UNAVAILABLE"}}]}""",
            """{"data":null,"errors":[{"message":"x"}]}""",
        )
        // Bodies are picked by request count, so the n-th execute gets the n-th body.
        val user = user { bodies[it - 1] }
        val results = bodies.map { IdentitySetHandleRequest(user, false, "r").execute() }
        // UNAVAILABLE maps to NoMoreSuggestHandlesError here, and an error without an errorType to
        // ServerInternalError; only the two typed errors carry their message as errorDescription.
        assertEquals(
            listOf(HandleFetchResultCode.NoMoreSuggestHandlesError, HandleFetchResultCode.ThrottledError,
                HandleFetchResultCode.NoMoreSuggestHandlesError, HandleFetchResultCode.ServerInternalError),
            results.map { it.status })
        assertEquals(listOf("empty", "later"), results.take(2).map { it.errorDescription })
    }
}
