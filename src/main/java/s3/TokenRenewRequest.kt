package s3

import app.graphql.operations.NgpCheckAccessQuery
import auth.token.AuthResult
import auth.token.StatusError
import auth.token.TokenResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import status.StatusCodes

/**
 * The gamer-auth renewal: the server's check-access call for the current profile, sent through the user agent's
 * GraphQL repository (the profile's credentials travel with it; the query takes no variables). Access gives its
 * token expiry, renewed token and limit; a denial its action; a failed call a [StatusError].
 */
class TokenRenewRequest(private val agent: UserAgent, private val requestId: String, ngpToken: String?, oauthToken: String?) {
    suspend fun execute(): AuthResult {
        val response = try {
            agent.graphQLRepository.execute(NgpCheckAccessQuery(), agent.currentProfileGuid, requestId)
        } catch (e: ApolloNetworkException) {
            return StatusError(StatusCodes.NO_NETWORK)
        } catch (e: ApolloException) {
            return StatusError(StatusCodes.ERROR)
        }
        val result = response.data?.accessResult ?: return StatusError(StatusCodes.ERROR)
        val access = result.access
        val limit = access?.limits?.errorPayload
        val denied = result.accessDeniedError
        return TokenResponse(
            status = if (access != null || denied != null) StatusCodes.OK else StatusCodes.ERROR,
            traceId = null,
            renewedAccessToken = access?.renewedAccessToken?.token,
            limitError = limit?.let { TokenResponse.LimitError(it.cause.rawValue, it.message?.value) },
            deniedError = denied?.let { TokenResponse.DeniedError(it.action, it.localizedMessage) },
            ngpTokenExpiryEpochSeconds = access?.ngpTokenExpirationEpoch
        )
    }
}
