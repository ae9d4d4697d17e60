/*
 * Checks single sign-on through the user agent and SsoLoginManager. Before each test the SDK is
 * started and its UserAgentImpl2 is taken from the service locator. The first test calls
 * startSsoFlow twice: once with no stored token, and again after a token is written to the shared
 * SSO store. The other two tests build a manager around the same agent and pass refreshUserProfile
 * an AccountData made by account. They then check the status, the session's profiles, the stored
 * profile list and the stored handle.
 */
package com.netflix.mediaclient.service.user

import account.AccountData
import android.os.Handler
import android.os.Looper
import app.access.AccessState
import app.cl.ClEventLogger
import app.drm.cipher.ClientConfig
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import community.EventReporter
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class SsoSignInTest {
    private lateinit var user: UserAgentImpl2

    @Before
    fun startSdk() {
        HostProcess.start()
        NetflixGames.getInstance()
        user = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgentImpl2::class.java)!!
    }

    @Test
    fun withoutAStoredTokenTheLoginScreenFollowsAndWithOneTheSignInIsSent() = runBlocking {
        val noToken = user.startSsoFlow()
        assertEquals(AccessState.SHOW_LOGIN_SCREEN, noToken.state)
        assertEquals(StatusCode.NO_SSO_TOKEN, noToken.status.statusCode)

        user.serviceLocator().ngpStore.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply { ssoToken = "sso-token" })
        // A stored handle is set first, so the failed sign-in can be seen to clear it.
        user.session.profileStorage.setHandle("P1")
        // The sign-in goes through the platform's network client, which can't send here: no profile is signed in.
        val failed = user.startSsoFlow()
        // Either state is accepted; the test fixes only that the attempt fails.
        assertTrue(failed.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR || failed.state == AccessState.SHOW_LOGIN_SCREEN)
        assertFalse(failed.status.isSucceeded)
        assertEquals(null, user.session.profileStorage.handle)
    }

    /**
     * Each call builds a new manager on a main-looper Handler, reusing the agent's ClientConfig
     * and shared store with a fresh EventReporter.
     */
    private fun manager() = SsoLoginManager(Handler(Looper.getMainLooper()), user,
        user.serviceLocator().get(ClientConfig::class.java)!!, user.serviceLocator().ngpStore, EventReporter(ClEventLogger()))

    /**
     * The first argument is the token, and each guid becomes a profile with only profileGuid set.
     * No guids gives an account with an empty profile list.
     */
    private fun account(token: String, vararg guids: String) =
        AccountData(token, guids.map { UserProfileImpl(JSONObject("""{"profileGuid":"$it"}""")) as UserProfile })

    @Test
    fun anAccountWithoutProfilesSignsNoProfileIn() = runBlocking {
        // Its user id token is kept under a hidden preference key that other values share here, so the user-change rule isn't checked.
        assertEquals(StatusCode.NO_PROFILE, manager().refreshUserProfile(account("U1")).statusCode)
        // NO_PROFILE leaves no current profile selected.
        assertEquals(null, user.currentProfileGuid)
    }

    @Test
    fun theAccountsProfilesAreKeptAndAStoredProfileStays() = runBlocking {
        // P2 is stored as the handle before the refresh and is still there afterwards, since P2 is
        // one of the account's profiles.
        user.session.profileStorage.setHandle("P2")
        assertEquals(StatusCode.OK, manager().refreshUserProfile(account("U1", "P1", "P2")).statusCode)
        assertEquals(listOf("P1", "P2"), user.session.profiles!!.map { it.profileGuid })
        // Reading the profiles back from stored JSON shows the refresh also saved them, in the
        // account's order.
        assertEquals(listOf("P1", "P2"), UserProfileStorage.parseProfiles(UserProfileStorage.loadProfilesJson(user.context)).map { it.profileGuid })
        assertEquals("P2", user.session.profileStorage.handle)
    }
}
