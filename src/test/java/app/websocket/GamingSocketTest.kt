package app.websocket

import app.drm.cipher.MslLicenseAgent
import app.queue.NrtsAgentImpl
import app.userinit.AgentBase
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadHolder
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class GamingSocketTest {
    @Test
    fun theSocketWithItsHiddenUrlEndsFailedAndSchedulesItsReconnect() {
        HostProcess.start()
        val locator = NetflixGames.getInstance().platform.serviceLocator
        val platformAgent = locator.getAgent(NetflixPlatformAgent::class.java)!!
        val nrtsAgent = locator.getAgent(NrtsAgentImpl::class.java)!!
        assertTrue(awaitStart(nrtsAgent))
        // The socket's agent reads the DRM session, which this machine has none of: its start fails, with no session.
        assertFalse(awaitStart(platformAgent))
        assertNull(platformAgent.session)
        // The NRTS queue follows the socket's status as the socket reports it to its agent's listeners.
        val queue = nrtsAgent.bFramework.value
        platformAgent.retryPolicy.onStatusChanged(ConnectionInfo(ConnectionStatus.CONNECTED))
        assertTrue(queue.store.connected)
        platformAgent.retryPolicy.onClose()
        assertFalse(queue.store.connected)

        // The socket as the agent makes it, with the platform's own agents.
        val client = NetflixWebSocketClient(
            platformAgent.clientContext.getContext(), MainThreadHolder.mainHandler, "esn",
            locator.getAgent(UserAgent::class.java)!!, locator.getAgent(MslLicenseAgent::class.java)!!,
            locator.connectionState, platformAgent.retryPolicy, Dispatchers.Default,
        )
        // Its endpoint is a hidden string: OkHttp refuses the empty URL before any connection is made.
        try {
            client.openSocket(false, "{}")
            throw AssertionError("an empty URL opened a socket")
        } catch (expected: IllegalArgumentException) {
        }
        assertNull(client.socket)

        // Signing in connects the attached session; without an MSL session there's no token, so the attempt fails
        // and a reconnect is scheduled after the backoff's delay.
        client.start()
        NetworkStateCallback().onUserLoggedIn()
        val deadline = System.currentTimeMillis() + 10_000
        while (client.connectionState.status != ConnectionStatus.FAILED && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(ConnectionStatus.FAILED, client.connectionState.status)
        assertNull(client.socket)
        assertTrue(org.robolectric.shadows.ShadowLooper.shadowMainLooper().nextScheduledTaskTime.toMillis() > 0)

        // The platform's connection closing while no network is up closes the socket, with no reconnect.
        org.robolectric.Shadows.shadowOf(client.context.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        locator.connectionState.close()
        assertEquals(ConnectionStatus.CLOSED to false, client.connectionState.status to client.connectionState.active)
    }
}
