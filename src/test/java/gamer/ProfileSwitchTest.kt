/*
 * Checks profile switching at two levels. The first is the user agent's switchProfile, which
 * refuses an unknown target or a switch with no signed-in profile and tells its listeners. The
 * second is SwitchProfileRequest, whose server answer becomes a status and, on success, a gamer
 * profile. Server answers come from AnsweringRepository, which parses a fixed body or throws as
 * offline when given null.
 */
package gamer

import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class ProfileSwitchTest {
    @Test
    fun aSwitchToAnUnknownProfileOrWithoutASignedInProfileIsRefusedAndTold() = runBlocking {
        // Starts the host process and creates the NetflixGames instance first; the platform and
        // user agent lookups below are then expected to be non-null, as the !! asserts.
        HostProcess.start()
        NetflixGames.getInstance()
        val user = NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.get(UserAgentImpl2::class.java)!!
        // Replaces the session's profiles with just P2, so P9 below is unknown while P2 is a known
        // profile.
        user.session.profiles = mutableListOf<UserProfile>(UserProfileImpl(JSONObject("""{"profileGuid":"P2"}""")))
        val told = mutableListOf<Boolean>()
        // Records each onProfileSwitched outcome in call order; the other callbacks do nothing.
        user.addListener(object : UserStatusListener {
            override fun onProfileSwitched(success: Boolean) { told += success }
            override fun onStatusUpdated() = Unit
            override fun onAccountActivated(success: Boolean) = Unit
            override fun onUserLogout(logoutReason: UserAgent.LogoutReason) = Unit
            override fun onUserLoggedIn() = Unit
        })
        assertEquals(StatusCode.INVALID_PROFILE, user.switchProfile("P9", "").status.statusCode)
        // P2 has no gamer credentials, so the server would switch it, but no profile is signed in to switch from.
        assertEquals(StatusCode.INVALID_PROFILE, user.switchProfile("P2", "").status.statusCode)
        // Both refusals reached the listener as failures, one per call, in call order.
        assertEquals(listOf(false, false), told)
    }

    @Test
    fun theServersAnswerGivesTheGamerProfileOrTheFailuresText() = runBlocking {
        // A success answer: the access token, gamer profile id and authenticated user id are read
        // from accessToken, ngpProfile and ngpAuthenticatedUser.
        val ok = SwitchProfileRequest(AnsweringRepository("""{"data":{"ngpProfileSwitch":{"__typename":"NGPProfileSwitchSuccess",
            "accessToken":{"token":"T2"},"ngpProfile":{"id":"G2"},"ngpAuthenticatedUser":{"id":"U2"}}}}"""), "P2", null).execute()
        assertEquals(StatusCode.OK, ok.status.statusCode)
        // The mapping puts ngpProfile.id into gamerProfileId, accessToken.token into
        // gamerAccessToken and ngpAuthenticatedUser.id into ucid.
        assertEquals(listOf("G2", "T2", "U2"), ok.gamerProfile!!.run { listOf(gamerProfileId, gamerAccessToken, ucid) })
        // A failure typename, with "1" as the third argument, maps to SWITCH_PROFILE_FAILED, and
        // the message is taken from localizedString.value.
        val refused = SwitchProfileRequest(AnsweringRepository("""{"data":{"ngpProfileSwitch":{"__typename":"NGPProfileSwitchFailure",
            "reason":"UNKNOWN__","localizedString":{"value":"Wrong PIN"}}}}"""), "P2", "1").execute()
        assertEquals(StatusCode.SWITCH_PROFILE_FAILED, refused.status.statusCode)
        assertEquals("Wrong PIN", refused.message)
        // A null body makes the repository throw ApolloNetworkException, which the request reports
        // as NETWORK_ERROR with no gamer profile.
        val offline = SwitchProfileRequest(AnsweringRepository(null), "P2", null).execute()
        assertEquals(StatusCode.NETWORK_ERROR, offline.status.statusCode)
        assertNull(offline.gamerProfile)
    }
}
