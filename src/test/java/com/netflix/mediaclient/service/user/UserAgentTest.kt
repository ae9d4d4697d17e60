/*
 * Checks UserAgentImpl2 on its own, outside the full SDK. Before each test, two profiles are
 * saved: P1 with gamer credentials and P2 without. The agent is then built on a new
 * ServiceLocator, registered in it and started, so it loads those profiles. The tests select
 * profiles with and without PINs, sign out, and check how the shared sign-out record written by
 * another game is seen.
 */
package com.netflix.mediaclient.service.user

import app.userinit.ServiceLocator
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserAgentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var agent: UserAgentImpl2

    private fun profile(json: String) = UserProfileImpl(JSONObject(json))

    @Before
    fun startWithSavedProfiles() {
        UserProfileStorage.saveProfiles(app, listOf(
            profile("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"T1"}"""),
            profile("""{"profileGuid":"P2"}""")))
        val locator = ServiceLocator()
        agent = UserAgentImpl2(PlatformClientContext(app), locator)
        // The agent and the locator refer to each other: the agent was built with the locator and
        // is now registered in it before it starts.
        locator.register(agent)
        agent.startAgent(locator)
    }

    @Test
    fun selectedProfileIsCurrentAndSavedUntilSignOut() {
        assertEquals(StatusCode.OK, agent.selectProfile("P1").status.statusCode)
        assertEquals("P1", agent.currentProfileGuid)
        assertEquals(UserAgent.UserState.AUTHORIZED, agent.userState)
        assertTrue(agent.session.isLoggedIn)
        // Selecting stores P1 as the handle, and the saved list still holds both profiles in their
        // saved order.
        assertEquals("P1", agent.session.profileStorage.handle)
        assertEquals(listOf("P1", "P2"), UserProfileStorage.parseProfiles(UserProfileStorage.loadProfilesJson(app)).map { it.profileGuid })

        // Signing out clears both the current profile and the stored handle and returns the agent
        // to NO_PROFILE.
        agent.logoutUser()
        assertNull(agent.currentProfileGuid)
        assertNull(agent.session.profileStorage.handle)
        assertEquals(UserAgent.UserState.NO_PROFILE, agent.userState)
        assertFalse(agent.isUserLoggedIn)
    }

    @Test
    fun lockedProfileIsSelectedOnlyWithItsSavedPin() {
        // Replaces the loaded profiles with a single locked profile, L1.
        agent.session.profiles = mutableListOf(profile("""{"profileGuid":"L1","isPinLocked":true}"""))
        // With no PIN in the pin store, even a given PIN gives UNKNOWN. Once 1234 is stored, 9999
        // is refused and only 1234 selects L1.
        assertEquals(StatusCode.UNKNOWN, agent.selectProfile("L1", "1234").status.statusCode)
        agent.session.pinStore.entries["L1"] = "1234"
        assertEquals(StatusCode.UNKNOWN, agent.selectProfile("L1", "9999").status.statusCode)
        assertEquals(StatusCode.OK, agent.selectProfile("L1", "1234").status.statusCode)
        assertEquals("L1", agent.currentProfileGuid)
    }

    @Test
    fun unknownProfileIsRefusedAndProfileWithoutGamerCredentialsIsNotAuthorized() {
        agent.selectProfile("P1")
        // An unknown guid gives INVALID_PROFILE and leaves P1 selected.
        assertEquals(StatusCode.INVALID_PROFILE, agent.selectProfile("P9").status.statusCode)
        assertEquals("P1", agent.currentProfileGuid)

        // P2 has no gamerProfileId or gamerAccessToken; selecting it leaves the agent UNAUTHORIZED
        // and not ready to use.
        agent.selectProfile("P2")
        assertEquals(UserAgent.UserState.UNAUTHORIZED, agent.userState)
        assertFalse(agent.isProfileReadyToUse())
    }

    @Test
    fun signOutIsSharedWithTheOtherGamesOnceButNotWithItself() = runBlocking {
        agent.selectProfile("P1")
        agent.logoutUser()
        // After this game's own sign-out, the shared check returns false.
        assertFalse(agent.performSharedLogoutCheck())

        agent.serviceLocator().ngpStore.writeLogoutStore(signOutBy("other.game"))
        // A record from other.game is seen once: the first check returns true and the repeat
        // returns false, so the same record is not acted on twice.
        assertTrue(agent.performSharedLogoutCheck())
        assertFalse(agent.performSharedLogoutCheck())
    }

    private fun signOutBy(writer: String) = NgpStoreApi.LogoutStoreBlob().apply {
        sharedSignOutTime = System.currentTimeMillis()
        creationTimeInMs = sharedSignOutTime
        this.writer = writer
    }
}
