/*
 * Runs the vend-authorization-code mutation and turns it into a NetflixResult: the code on
 * success, or an error code otherwise. Each failure is logged through errorLogger before the
 * result is returned.
 */
package app.graphql

import app.access.AccessTokenRecoveryBlock
import app.graphql.operations.NgpVendPlayerAuthorizationCodeMutation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** Vends the player's authorization code: the code, or an error code that [errorLogger] also logs. */
class AuthCodeGraphQlQuery(private val repository: GraphQLRepository, private val errorLogger: AccessTokenRecoveryBlock) {
    suspend fun execute(): NetflixResult<String> {
        val outcome = try {
            repository.execute(NgpVendPlayerAuthorizationCodeMutation()).dataAssertNoErrors.authorizationCode
        } catch (e: ApolloException) {
            // Network exceptions map to NETWORK, and every other ApolloException maps to INTERNAL.
            val code = if (e is ApolloNetworkException) ErrorCodes.Common.NETWORK else ErrorCodes.Common.INTERNAL
            // A null message is logged as an empty string, but the returned result keeps the null.
            errorLogger.logRequestError(code, e.javaClass.simpleName, e.message ?: "")
            return NetflixResult.withError(code, e.message)
        }
        // A success outcome wins. Otherwise the error outcome's typename and description are
        // logged and returned as INTERNAL.
        outcome.onSuccess?.let { return NetflixResult.withData(it.authorizationCode) }
        val description = outcome.onError?.description
        errorLogger.logRequestError(ErrorCodes.Common.INTERNAL, outcome.typename, description ?: "")
        return NetflixResult.withError(ErrorCodes.Common.INTERNAL, description)
    }
}
