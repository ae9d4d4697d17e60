/*
 * Runs SignInClient's SSO sign-in against the started platform's repository and against fixed
 * AnsweringRepository bodies, checking which status each answer maps to. signIn builds a client
 * with a fixed token and blocks until it returns.
 */
package app.account

import app.cl.ClEventLogger
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import community.EventReporter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.ErrorInfo
import testing.AnsweringRepository
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class SignInClientTest {
    private fun signIn(repository: GraphQLRepository) = runBlocking {
        SignInClient("sso-token", null, repository, EventReporter(ClEventLogger())).signIn()
    }

    @Test
    fun silentSsoSignInThroughTheStartedPlatformEndsAsNetworkError() {
        HostProcess.start()
        NetflixGames.getInstance()
        // The repository of the platform the host process started.
        val result = signIn(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.graphQLRepository())
        assertNull(result.accountData)
        assertEquals(StatusCode.NETWORK_ERROR, result.status.statusCode)
    }

    @Test
    fun refusalKeepsTheServersTextAndAnUnknownOutcomeIsAGeneralError() {
        // A failure typename keeps the server's localized string as the ErrorInfo message and
        // gives no account data.
        val refused = signIn(AnsweringRepository("""{"data":{"ngpSSOLogin":{"__typename":"NGPSSOLoginFailure","cause":"EXPIRED","localizedString":{"value":"Sign in again"}}}}"""))
        assertNull(refused.accountData)
        assertEquals("Sign in again", (refused.status as ErrorInfo).message)
        // An unrecognized typename maps to UNKNOWN.
        val unknown = signIn(AnsweringRepository("""{"data":{"ngpSSOLogin":{"__typename":"NGPSomethingNew"}}}"""))
        assertEquals(StatusCode.UNKNOWN, unknown.status.statusCode)
    }
}
