package app.account

import app.cl.ClEventLogger
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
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
import requests.AchievementSource
import status.ErrorInfo
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class SignInClientTest {
    /** Answers every mutation with [data] as the server's "data". */
    private class Answering(val data: String) : GraphQLRepository {
        override suspend fun <D : Query.Data> execute(operation: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D> = error("no query")
        override suspend fun <T : Mutation.Data> executeWithPriority(request: Mutation<T>, priority: AchievementSource, profileGuid: String?, includeUserTokens: Boolean, requestUuid: String?): ApolloResponse<T> =
            request.parseJsonResponse("""{"data":$data}""")
    }

    private fun signIn(repository: GraphQLRepository) = runBlocking {
        SignInClient("sso-token", null, repository, EventReporter(ClEventLogger())).signIn()
    }

    @Test
    fun silentSsoSignInThroughTheStartedPlatformEndsAsNetworkError() {
        HostProcess.start()
        NetflixGames.getInstance()
        val result = signIn(NetflixPlatformProvider.getNetflixPlatform()!!.serviceLocator.graphQLRepository())
        assertNull(result.accountData)
        assertEquals(StatusCode.NETWORK_ERROR, result.status.statusCode)
    }

    @Test
    fun refusalKeepsTheServersTextAndAnUnknownOutcomeIsAGeneralError() {
        val refused = signIn(Answering("""{"ngpSSOLogin":{"__typename":"NGPSSOLoginFailure","cause":"EXPIRED","localizedString":{"value":"Sign in again"}}}"""))
        assertNull(refused.accountData)
        assertEquals("Sign in again", (refused.status as ErrorInfo).message)
        val unknown = signIn(Answering("""{"ngpSSOLogin":{"__typename":"NGPSomethingNew"}}"""))
        assertEquals(StatusCode.UNKNOWN, unknown.status.statusCode)
    }
}
