package app.auth.login

import auth.token.StatusError
import auth.token.TokenResponse
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.games.NetflixGames
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.AchievementSource
import com.netflix.mediaclient.StatusCode
import testing.HostProcess

@RunWith(RobolectricTestRunner::class)
class CheckAuthTest {
    /** Answers every query with [data] as the server's "data". */
    private class Answering(val data: String) : GraphQLRepository {
        override suspend fun <D : Query.Data> execute(operation: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D> =
            operation.parseJsonResponse("""{"data":$data}""")
        override suspend fun <T : Mutation.Data> executeWithPriority(request: Mutation<T>, priority: AchievementSource, profileGuid: String?, includeUserTokens: Boolean, requestUuid: String?): ApolloResponse<T> = error("no mutation")
    }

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
        val granted = ServiceSourceImpl.checkAuth(Answering("""{"ngpCheckAccess":{"__typename":"NGPAccess","ngpTokenExpirationEpoch":1.7E9,
            "renewedAccessToken":{"token":"t2"},"limits":{"__typename":"NGPLimits"}}}"""), "r") as TokenResponse
        assertEquals(StatusCode.OK, granted.status.statusCode)
        assertEquals("t2", granted.renewedAccessToken)
        assertNull(granted.limitError)
        val denied = ServiceSourceImpl.checkAuth(Answering("""{"ngpCheckAccess":{"__typename":"NGPAccessDeniedError","action":"SIGN_OUT"}}"""), "r") as TokenResponse
        assertEquals("SIGN_OUT", denied.deniedError!!.action)
        val unknown = ServiceSourceImpl.checkAuth(Answering("""{"ngpCheckAccess":{"__typename":"NGPSomethingNew"}}"""), "r") as TokenResponse
        assertEquals(StatusCode.UNKNOWN, unknown.status.statusCode)
    }
}
