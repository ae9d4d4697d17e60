/*
 * Runs the config GraphQL query and turns its outcome into a ConfigResult. On success the result
 * holds the config value and a success status; on failure it holds no value and an error status.
 * Any failure, whether thrown by the request, by the error assertion or by the cast, lands in one
 * catch block. That block logs it and emits an identity ErrorOccurred event before returning.
 */
package app.account

import app.account.AccountState.Companion.decryptString
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.Error
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql.operations.ConfigQuery
import queries.ConfigData
import status.ErrorInfo
import status.StatusCodes

class ConfigFetcher
constructor(
    val repository: GraphQLRepository,
) {
    suspend fun fetch(): ConfigResult {
        return try {
            val config = repository.execute(ConfigQuery())
            ConfigResult(
                (config.dataAssertNoErrors as ConfigData).value,
                StatusCodes.success,
            )
        } catch (e: Exception) {
            // Network failures get NETWORK_ERROR; anything else, including a ClassCastException
            // from the cast above, falls to defaultError.
            val status = when (e is ApolloNetworkException) {
                true -> ErrorInfo(StatusCode.NETWORK_ERROR)
                else -> StatusCodes.defaultError
            }
            val errorMessage = when (e.localizedMessage) { null -> "" else -> e.localizedMessage }
            Log.error("".decryptString(), errorMessage, e)
            // The event carries the status code's name and its numeric value as text.
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    Error(
                        status.statusCode.name,
                        status.statusCode.value.toString(),
                        false,
                        null
                    )
                )
            )
            ConfigResult(null, status)
        }
    }
}
