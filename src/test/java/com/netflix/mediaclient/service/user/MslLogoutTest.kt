/*
 * Checks that a sign-out requested by the server ends the local session. Profiles are saved to
 * storage before the SDK starts, so the agent it starts can load P1 with its gamer credentials. P1
 * is then selected and a listener records the logout reason. After requestMslLogout the test polls
 * until that reason is set, then expects NGP_ACCESS, a signed-out agent and the NO_PROFILE state.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class MslLogoutTest {
    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 10 seconds and returns without error on timeout, so a
        // timeout shows up as a failed assertion.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun serverAskedSignOutEndsTheSessionThoughTheServerLogoutCallFails() {
        UserProfileStorage.saveProfiles(RuntimeEnvironment.getApplication(),
            listOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"T1"}"""))))
        HostProcess.start()
        NetflixGames.getInstance()
        val agent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgentImpl2::class.java)!!
        waitFor { agent.isReady }
        agent.selectProfile("P1")
        // Written from the listener callback and read by the polling loop below.
        var reason: UserAgent.LogoutReason? = null
        agent.addListener(object : UserStatusListener {
            override fun onStatusUpdated() = Unit
            override fun onAccountActivated(success: Boolean) = Unit
            override fun onUserLogout(logoutReason: UserAgent.LogoutReason) { reason = logoutReason }
            override fun onUserLoggedIn() = Unit
            override fun onProfileSwitched(success: Boolean) = Unit
        })

        agent.requestMslLogout()
        waitFor { reason != null }
        assertEquals(UserAgent.LogoutReason.NGP_ACCESS, reason)
        assertFalse(agent.isUserLoggedIn)
        assertEquals(UserAgent.UserState.NO_PROFILE, agent.userState)
    }
}
