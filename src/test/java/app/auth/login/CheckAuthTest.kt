/*
 * Runs the auth check against a scripted server. `start` boots the SDK, selects profile P1 with
 * gamer token t1, and puts at the front of the service locator an agent whose GraphQL repository
 * gives a fixed answer. `check` runs ServiceSourceImpl.checkAuth, drains the main looper, and
 * reports the class of the next activity started, which is how the recovery screen is detected.
 * The cases cover a valid token, a renewed token replacing the stored one, denial and exceeded
 * limits opening SdkErrorActivity, and the statuses for network failure and no profile.
 */
package app.auth.login

import android.os.Looper
import app.userinit.AgentBase
import auth.token.StatusError
import auth.token.TokenResponse
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.netflix.mediaclient.StatusCode
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class CheckAuthTest {
    /**
     * Set by each `start` call; a second call in the same test replaces it with the freshly
     * started user agent.
     */
    private lateinit var user: UserAgentImpl2

    /** Starts the SDK with a signed-in profile holding gamer token t1; the server answers [body] (a network failure when null). */
    private fun start(body: String?) {
        HostProcess.start()
        val locator = NetflixGames.getInstance().platform.serviceLocator
        user = locator.get(UserAgent::class.java) as UserAgentImpl2
        user.session.profiles = mutableListOf(UserProfileImpl(JSONObject("""{"profileGuid":"P1","gamerProfileId":"G1","gamerAccessToken":"t1"}""")))
        user.selectProfile("P1")
        @Suppress("UNCHECKED_CAST")
        (locator.all() as MutableList<Any>).add(0, object : AgentBase(user.platformContext, emptyList<Any>()) {
            override fun getAgentName() = "server"
            override fun getGraphQLRepository() = AnsweringRepository(body)
        })
    }

    /** The workflow's check of the game session, then what its recovery blocks opened. */
    private fun check(): Pair<Any, String?> {
        val result = runBlocking { ServiceSourceImpl.checkAuth("r1") }
        // Idling lets any activity launch posted to the main thread happen before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's nextStartedActivity removes the intent it returns, so each check sees only
        // activities started since the previous check.
        return result to shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun validTokenPassesAndARenewedOneIsKept() {
        // The answer has no renewed token, so the stored token stays t1 (checked below).
        start("""{"data":{"ngpCheckAccess":{"__typename":"NGPAccess","ngpTokenExpirationEpoch":1.7E9,"limits":{"__typename":"NGPLimits"}}}}""")
        val (valid, screen) = check()
        assertEquals(StatusCode.OK, (valid as TokenResponse).status.statusCode)
        assertNull(screen)
        assertEquals("t1", user.currentProfile!!.gamerAccessToken)

        // Restarting with an answer that carries a renewed token t2 makes the check overwrite the
        // profile's token with it.
        start("""{"data":{"ngpCheckAccess":{"__typename":"NGPAccess","renewedAccessToken":{"token":"t2"},"limits":{"__typename":"NGPLimits"}}}}""")
        assertNull(check().second)
        assertEquals("t2", user.currentProfile!!.gamerAccessToken)
    }

    @Test
    fun refusedOrLimitedRenewalOpensTheRecoveryScreen() {
        // The denial's action is passed through in the TokenResponse, and the check opens the
        // recovery screen.
        start("""{"data":{"ngpCheckAccess":{"__typename":"NGPAccessDeniedError","action":"SIGN_OUT"}}}""")
        val (denied, screen) = check()
        assertEquals("SIGN_OUT", (denied as TokenResponse).deniedError!!.action)
        assertEquals(SdkErrorActivity::class.java.name, screen)

        // Access is granted here, but the limits part is an error, which opens the recovery screen
        // too.
        start("""{"data":{"ngpCheckAccess":{"__typename":"NGPAccess","limits":{"__typename":"NGPLimitsExceededError","cause":"TOO_MANY","message":{"value":"m"}}}}}""")
        assertEquals(SdkErrorActivity::class.java.name, check().second)
    }

    @Test
    fun networkFailureOrNoProfileSendsNoRenewal() {
        // A null body makes the repository fail as the network would, and the check reports
        // NO_CONNECTIVITY.
        start(null)
        assertEquals(StatusCode.NO_CONNECTIVITY, (check().first as StatusError).status.statusCode)
        // After logout there is no current profile, and the check reports NO_PROFILE instead.
        user.logoutUser()
        assertEquals(StatusCode.NO_PROFILE, (check().first as StatusError).status.statusCode)
    }
}
