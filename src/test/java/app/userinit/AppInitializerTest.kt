package app.userinit

import app.auth.login.ServiceHolder
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ImageResolutionClass
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    @Test
    fun sdkStartRunsTheAppInitializerThroughToInitCompleted() {
        HostProcess.start()
        val platform = NetflixGames.getInstance().platform
        val agent = platform.appAgent
        val done = CountDownLatch(1)
        agent.addListener(object : AgentReadyListener {
            override fun onReady(agent: Agent) = done.countDown()
            override fun onFailed() = done.countDown()
        })
        assertTrue(done.await(20, TimeUnit.SECONDS) && agent.isReady)

        val userAgent = platform.serviceLocator.get(UserAgent::class.java)
        assertNotNull(platform.serviceLocator.get(ServiceHolder::class.java))
        assertSame(userAgent, agent.launchState.userAgent)
        // Robolectric's screen is 160 dpi: up to 240 dpi gets the low-density artwork.
        assertEquals(ImageResolutionClass.LOW, agent.launchState.artworkHolder.configuration?.imageResolutionClass)
        // No agent provides the GraphQL repository yet (VolleyAgent is not in the platform), so the artwork step
        // stops there; AppInitializer still ends with initCompleted(OK).
    }
}
