/*
 * Tests the client-logging path from Logger to the network. Events logged through Logger are
 * batched, and on a flush or a full batch EnvelopeEventSender turns them into
 * LoggingEventsCLv2HttpsRequest objects enqueued on a NetworkClient. The setup registers a
 * logged-in user agent for profile PROFILE1, a network client that only collects requests into
 * sent, and a queue state, then builds the sender on that locator. Sending is posted to the
 * sender's handler, so each check first idles that looper and then parses the payloads collected
 * so far.
 */
package app.logging

import android.os.Looper
import app.userinit.ServiceLocator
import app.volley.NetworkClient
import com.netflix.cl.Logger
import com.netflix.cl.model.context.Esn
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed
import com.netflix.mediaclient.service.logging.client.volley.LoggingEventsCLv2HttpsRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.PlatformClientContext
import errorreport.ServerErrorReporter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClientLoggingTest {
    private val sent = ArrayList<NetflixDataRequest>()
    private lateinit var sender: EnvelopeEventSender

    @Before
    fun startLoggingAgent() {
        // Flushed before the sender is built, so events left from earlier tests don't land in this
        // test's envelopes.
        Logger.flush()
        val locator = ServiceLocator()
        locator.register(object : UserAgent {
            override fun getCurrentProfileGuid() = "PROFILE1"
            override fun getCurrentProfile() = null
            override fun getUserState() = UserAgent.UserState.AUTHORIZED
            override fun isUserLoggedIn() = true
            override fun isCurrentProfileActivated() = true
            override fun getAllProfiles() = null
            override fun getClientContext() = PlatformClientContext(RuntimeEnvironment.getApplication())
            override fun getGraphQLRepository() = throw UnsupportedOperationException()
            override fun addListener(listener: UserStatusListener) = Unit
            override fun removeListener(listener: UserStatusListener) = Unit
        })
        locator.register(object : NetworkClient {
            override fun enqueue(request: NetflixDataRequest) = sent.add(request)
        })
        locator.register(ClQueueStateImpl())
        sender = EnvelopeEventSender(RuntimeEnvironment.getApplication(), locator)
    }

    /** Agents of earlier tests' SDK starts may still log (failed requests): events are picked by type. */
    private fun JSONObject.event(type: String, errorType: String? = null): JSONObject =
        getJSONArray("events").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .first { it.getString("type") == type && (errorType == null || it.optString("errorType") == errorType) }

    /**
     * Without idling the looper, sends posted to the handler would not have run and sent would
     * still be empty.
     */
    private fun envelopes(): List<JSONObject> {
        shadowOf(sender.handler.looper).idle()
        return sent.map { JSONObject((it as LoggingEventsCLv2HttpsRequest).payload) }
    }

    @Test
    fun loggedEventReachesTheEnvelopeQueueOnFlush() {
        Logger.addContext(Esn("ESN-1"))
        Logger.logEvent(AuthCheckFailed("indicator"))
        // Logging alone only queues the event; nothing is sent until the flush.
        assertEquals(0, envelopes().size)
        Logger.flush()

        val envelope = envelopes().single()
        val event = envelope.event("AuthCheckFailed")
        assertEquals("indicator", event.getString("sessionIndicator"))
        assertEquals("ESN-1", envelope.getJSONArray("contexts").getJSONObject(0).getString("esn"))
        // The request carries the current profile's GUID from the registered user agent.
        assertEquals("PROFILE1", (sent.single() as LoggingEventsCLv2HttpsRequest).profileGuid)
    }

    @Test
    fun fullQueueFlushesByItself() {
        var logged = 0
        // Logs numbered events until an envelope appears with no explicit flush. The batch holds
        // exactly 30 events, so the queue sends itself once 30 are queued.
        while (envelopes().isEmpty()) Logger.logEvent(AuthCheckFailed(logged++))
        assertTrue(logged <= 30)
        assertEquals(30, envelopes().single().getJSONArray("events").length())
    }

    @Test
    fun serverErrorIsReportedAsInternalServerError() {
        // ServerErrorReporter logs through Logger, so the flush is what sends its ErrorOccurred
        // event.
        ServerErrorReporter.instance.reportError("bad gateway")
        Logger.flush()
        val event = envelopes().single().event("ErrorOccurred", "internalServer")
        val details = event.getJSONObject("details")
        assertTrue(details.getString("errorString").contains("bad gateway"))
        assertEquals("SERVER_ERROR", details.getString("code"))
        assertEquals(false, details.getBoolean("userVisible"))
    }
}
