package app.userinit

import app.logging.EnvelopeEventSender
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun sdkStartCreatesAndStartsTheAgentsThenRunsTheAppInitializer() {
        HostProcess.start()

        val platform = NetflixGames.getInstance().platform
        assertNotNull(platform.serviceLocator.get(EnvelopeEventSender::class.java))
        assertTrue(awaitStart(platform.appAgent))
        // DrmAgent starts beside the others (nothing waits for it), so each start is awaited before it is checked.
        for (agent in platform.serviceLocator.all().filterIsInstance<AgentBase>()) assertNotNull(agent.agentName, agent.initStatus ?: awaitStart(agent).let { agent.initStatus })
        // AppInitializer looked its agents up and ran its steps; a step that throws is logged, and the start still completes OK.
        val app = platform.appAgent
        assertSame(platform.serviceLocator.get(UserAgent::class.java), app.launchState.userAgent)
        // The notifications step found the registered SDK UI's menu button and listens to the user's status.
        assertNotNull(app.stateHolder.value.userStatusListener)
        assertEquals(StatusCode.OK, app.initStatus.statusCode)
    }

    private class TestAgent(deps: List<*>, val fails: Boolean) :
        AgentBase(PlatformClientContext(RuntimeEnvironment.getApplication()), deps) {
        var started = false
        override fun getAgentName() = "test"
        override fun start() {
            started = true
            if (fails) throw IllegalStateException("no device")
            super.start()
        }
    }

    @Test
    fun aFailedStartFailsTheAgentsThatWaitForIt() {
        val locator = ServiceLocator()
        val failing = TestAgent(emptyList<Any>(), fails = true)
        val waiting = TestAgent(listOf(failing), fails = false)
        waiting.startAgent(locator)
        assertFalse(waiting.started)
        failing.startAgent(locator)
        assertEquals(StatusCode.UNKNOWN, failing.initStatus.statusCode)
        assertFalse(waiting.started)
        assertFalse(awaitStart(waiting))
    }
}
