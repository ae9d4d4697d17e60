package app.auth.login

import auth.token.StatusError
import auth.token.TokenResponse
import com.netflix.games.NetflixGames
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.netflix.mediaclient.StatusCode
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class CheckAuthTest {
    @Test
    fun checkGoesThroughTheStartedPlatformsNetworkAndEndsAsNoNetwork() = runBlocking {
        HostProcess.start()
        NetflixGames.getInstance()
        // The network agent can't send (the license agent never becomes ready here): a network failure.
        val result = ServiceSourceImpl.checkAuth("r1") as StatusError
        assertEquals(StatusCode.NO_CONNECTIVITY, result.status.statusCode)
    }

    @Test
    fun grantDenialAndLimitAreMappedForTheWorkflow() = runBlocking {
        val granted = ServiceSourceImpl.checkAuth(AnsweringRepository("""{"data":{"ngpCheckAccess":{"__typename":"NGPAccess","ngpTokenExpirationEpoch":1.7E9,
            "renewedAccessToken":{"token":"t2"},"limits":{"__typename":"NGPLimits"}}}}"""), "r") as TokenResponse
        assertEquals(StatusCode.OK, granted.status.statusCode)
        assertEquals("t2", granted.renewedAccessToken)
        assertNull(granted.limitError)
        val denied = ServiceSourceImpl.checkAuth(AnsweringRepository("""{"data":{"ngpCheckAccess":{"__typename":"NGPAccessDeniedError","action":"SIGN_OUT"}}}"""), "r") as TokenResponse
        assertEquals("SIGN_OUT", denied.deniedError!!.action)
        val unknown = ServiceSourceImpl.checkAuth(AnsweringRepository("""{"data":{"ngpCheckAccess":{"__typename":"NGPSomethingNew"}}}"""), "r") as TokenResponse
        assertEquals(StatusCode.UNKNOWN, unknown.status.statusCode)
    }
}
