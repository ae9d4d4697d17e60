/*
 * Checks how a signed-in user agent reacts when another game records a shared sign-out.
 * signedInUser starts the SDK, waits for the agent and selects profile P1. anotherGameSignsOut
 * writes a logout blob into the shared store with the current time and another writer. broadcast
 * sends HEADLESS_AUTH_ACTION and drains the main looper. The tests then check that the broadcast
 * or the online access check clears the current profile, that logout sends the client-log events,
 * that a broadcast syncs profiles, and that a broadcast without a newer sign-out keeps the
 * session.
 */
package com.netflix.mediaclient.service.user

import android.content.Intent
import app.access.AccessState
import app.access.OnlineCheckAccessWorkflow
import app.auth.login.ServiceHolder
import app.cl.ClEventLogger
import kotlinx.coroutines.runBlocking
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeadlessAuthTest {
    private fun signedInUser(): UserAgentImpl2 {
        testing.HostProcess.start()
        NetflixGames.getInstance()
        val user = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgentImpl2::class.java)!!
        // Polls every 20 ms for up to 10 seconds. If the agent is still not ready by then, the
        // test goes on and a later assertion fails instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (!user.isReady && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The profiles are set on the session directly, before selectProfile picks among them.
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P1"}""")))
        user.selectProfile("P1")
        return user
    }

    private fun broadcast(user: UserAgentImpl2) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(UserAgentImpl2.HEADLESS_AUTH_ACTION))
        // Idling the main looper delivers the broadcast. The loop then waits up to 3 seconds for
        // the current profile to clear and returns as soon as it is null, so when no sign-out
        // follows it runs the full 3 seconds.
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 3_000
        while (user.session.currentProfile != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    /**
     * The sign-out time and the creation time are the same current time, and the writer is a name
     * other than this game's.
     */
    private fun anotherGameSignsOut(user: UserAgentImpl2) = user.serviceLocator().ngpStore.writeLogoutStore(NgpStoreApi.LogoutStoreBlob().apply {
        sharedSignOutTime = System.currentTimeMillis(); creationTimeInMs = sharedSignOutTime; writer = "another.game"
    })

    @Test
    fun anotherGamesSignOutBroadcastSignsThisGameOut() {
        val user = signedInUser()
        anotherGameSignsOut(user)
        broadcast(user)
        assertNull(user.session.currentProfile)
    }

    @Test
    fun theAccessCheckSignsOutAndLosesAccessAfterAnotherGamesSignOut() {
        val user = signedInUser()
        anotherGameSignsOut(user)
        val platform = NetflixGames.getInstance().platform
        // The workflow gets an empty SessionStore object and a fresh ServiceHolder, so only the
        // record written above can make the access check fail.
        val workflow = OnlineCheckAccessWorkflow(platform.gameAppContext, platform, user, ClEventLogger(), object : SessionStore {}, ServiceHolder(), "r1")
        // runBlocking waits for the suspending check, whose result state must be
        // PLAYER_ACCESS_LOST.
        assertEquals(AccessState.PLAYER_ACCESS_LOST, runBlocking { workflow.checkNgpAccess("check") }.state)
        assertNull(user.session.currentProfile)
    }

    @Test
    fun signingOutSendsTheWaitingClientLogEvents() {
        val user = signedInUser()
        val sent = java.util.concurrent.CountDownLatch(1)
        // The installed sender counts the latch down on the first envelope it is given.
        com.netflix.cl.Logger.init(object : com.netflix.cl.EventSender {
            override fun sendEnvelope(envelope: com.netflix.cl.model.envelope.LoggingEnvelope) = sent.countDown()
        }, null)
        user.logoutUser()
        // await returns false after 5 seconds without an envelope, which then fails the comparison
        // with true.
        assertEquals(true, sent.await(5, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun anotherGamesBroadcastSyncsTheSignedInUsersProfilesWhichStayWhenTheFetchFails() {
        val user = signedInUser()
        // Sets a current user with guid U1; the anonymous object overrides only getUserGuid.
        user.session.currentUser = object : com.netflix.mediaclient.servicemgr.interface_.user.User { override fun getUserGuid() = "U1" }
        val synced = java.util.concurrent.CountDownLatch(1)
        user.addListener(object : UserStatusListener {
            override fun onStatusUpdated() = synced.countDown()
            override fun onAccountActivated(success: Boolean) = Unit
            override fun onUserLogout(logoutReason: UserAgent.LogoutReason) = Unit
            override fun onUserLoggedIn() = Unit
            override fun onProfileSwitched(success: Boolean) = Unit
        })
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(UserAgentImpl2.HEADLESS_AUTH_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, synced.await(10, java.util.concurrent.TimeUnit.SECONDS))
        // The broadcast triggers a profile sync even with no sign-out written, and because the
        // fetch fails here, P1 stays both the only profile and the current one.
        assertEquals(listOf("P1"), user.allProfiles!!.map { it.profileGuid })
        assertEquals("P1", user.session.currentProfile?.profileGuid)
    }

    @Test
    fun aBroadcastWithoutANewerSignOutKeepsTheSession() {
        val user = signedInUser()
        // No logout blob is written in this test, so the broadcast finds no newer sign-out to act
        // on.
        broadcast(user)
        assertEquals("P1", user.session.currentProfile?.profileGuid)
    }
}
