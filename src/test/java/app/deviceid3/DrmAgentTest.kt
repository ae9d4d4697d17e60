/*
 * Boots the SDK, looks up the DRM agent that the locator registers under DrmCallbacks, and waits
 * for its start to finish. It checks that the start ended at ESN_GENERATION_FAILED and that a
 * DRM_FAILURE line naming a StringIndexOutOfBounds was logged.
 */
package app.deviceid3

import app.userinit.AgentBase
import com.netflix.games.NetflixGames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import status.StatusCodes
import testing.HostProcess
import testing.awaitStart

@RunWith(RobolectricTestRunner::class)
class DrmAgentTest {
    @Test
    fun sdkStartRunsTheDrmAgentToTheEsnGeneration() {
        HostProcess.start()
        // The cast throws if the locator serves another DrmCallbacks implementation.
        val drmAgent = NetflixGames.getInstance().platform.serviceLocator.get(DrmCallbacks::class.java) as DrmAgent
        awaitStart(drmAgent)
        // The device part of the ESN is cut after a hidden (empty) marker, so the generation fails.
        assertEquals(StatusCodes.ESN_GENERATION_FAILED, drmAgent.initStatus)
        // ShadowLog keeps the android.util.Log output written during the test.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("DRM_FAILURE") && "StringIndexOutOfBounds" in it.msg })
    }
}
