package app.volley

import app.drm.cipher.ClientConfig
import app.graphql.operations.AchievementListQuery
import app.userinit.AgentBase
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class VolleyAgentTest {
    private fun awaitStart(agent: AgentBase): Boolean {
        val done = CountDownLatch(1)
        agent.addListener(object : AgentReadyListener {
            override fun onReady(agent: Agent) = done.countDown()
            override fun onFailed() = done.countDown()
        })
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return agent.isReady
    }

    @Test
    fun aGraphQlRequestGoesThroughTheNetworkAgentAndFailsWhenTheMslClientCannotStart() {
        HostProcess.start()
        val locator = NetflixGames.getInstance().platform.serviceLocator
        val volleyAgent = locator.get(VolleyAgent::class.java)!!
        assertTrue(awaitStart(volleyAgent))
        // The MSL request waits in the queue for the license agent, whose DRM session can't be made here.
        val e = assertThrows(ApolloNetworkException::class.java) {
            runBlocking { locator.graphQLRepository().execute(AchievementListQuery()) }
        }
        assertEquals("MSL client not started", e.message)
        assertFalse(awaitStart(locator.get(ClientConfig::class.java) as AgentBase))
    }
}
