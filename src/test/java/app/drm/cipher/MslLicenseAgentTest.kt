/*
 * Boots the SDK and waits for the MSL license agent, which the locator registers under
 * ClientConfig. The license agent depends on the DRM agent's session. Because that agent ends at
 * ESN_GENERATION_FAILED, the license agent is never ready and reports the generic ERROR status
 * rather than the DRM code.
 */
package app.drm.cipher

import app.deviceid3.DrmCallbacks
import app.userinit.AgentBase
import com.netflix.games.NetflixGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.StatusCodes
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class MslLicenseAgentTest {
    @Test
    fun sdkStartRunsTheLicenseAgentAfterTheDrmSessionAndFailsWithoutIt() {
        HostProcess.start()
        val locator = NetflixGames.getInstance().platform.serviceLocator
        // The cast throws if the locator serves another ClientConfig implementation.
        val license = locator.get(ClientConfig::class.java) as MslLicenseAgent
        awaitStart(license)
        // The MSL client is made from the DRM session, whose ESN can't be built (hidden marker): no client, no license.
        assertEquals(StatusCodes.ESN_GENERATION_FAILED, (locator.get(DrmCallbacks::class.java) as AgentBase).initStatus)
        assertFalse(license.isReady)
        // The failure reaches the license agent as plain ERROR; the ESN code stays on the DRM
        // agent.
        assertEquals(StatusCodes.ERROR, license.initStatus)
    }
}
