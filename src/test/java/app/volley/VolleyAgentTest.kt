/*
 * Checks that requests through VolleyAgent fail with the license agent's status when the MSL
 * client cannot start. A GraphQL query surfaces as ApolloNetworkException, and a failed envelope
 * send leaves no request in flight.
 */
package app.volley

import app.drm.cipher.ClientConfig
import app.graphql.operations.AchievementListQuery
import app.logging.EnvelopeEventSender
import app.logging.ResultCallback
import app.userinit.AgentBase
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixGames
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class VolleyAgentTest {
    @Test
    fun aGraphQlRequestGoesThroughTheNetworkAgentAndFailsWhenTheMslClientCannotStart() {
        HostProcess.start()
        val locator = NetflixGames.getInstance().platform.serviceLocator
        val volleyAgent = locator.get(VolleyAgent::class.java)!!
        assertTrue(awaitStart(volleyAgent))
        // The MSL request waits in the queue for the license agent, which fails (the DRM agent gets no ESN here) and fails it with its status.
        val e = assertThrows(ApolloNetworkException::class.java) {
            runBlocking { locator.graphQLRepository().execute(AchievementListQuery()) }
        }
        assertEquals("UNKNOWN", e.message)
        assertFalse(awaitStart(locator.get(ClientConfig::class.java) as AgentBase))
    }

    @Test
    fun aClEnvelopeIsAnMslRequestWhoseFailureKeepsTheStoredEntry() {
        HostProcess.start()
        val locator = NetflixGames.getInstance().platform.serviceLocator
        // Waiting for the client-config start to fail first means the request below meets a
        // finished failure.
        assertFalse(awaitStart(locator.get(ClientConfig::class.java) as AgentBase))
        val sender = locator.get(EnvelopeEventSender::class.java)!!
        // Marking the entry as pending stands for a send already in flight.
        sender.pendingIds.add("entry1")
        val request = sender.requestLogger.createRequest(RuntimeEnvironment.getApplication(), null, "entry1", "{}", null, ResultCallback(sender, "{}"))
        assertFalse(sender.networkClient.enqueue(request))
        // Not deleted, no longer in flight: the next load sends it again.
        assertFalse("entry1" in sender.pendingIds)
        // No request stays queued in VolleyAgent after the failure.
        assertTrue(locator.get(VolleyAgent::class.java)!!.pendingRequests.isEmpty())
    }
}
