/*
 * Requests a suggested player handle through a GraphQL operation and turns the reply into a
 * SetHandleResult. execute sends SuggestHandleOperation with the request UUID, then parseResponse
 * maps the returned union member by its typename to a status, handle and retry delay. Failures
 * also become results: a network error, a service error tagged UNAVAILABLE, or a generic server
 * error, while coroutine cancellation is passed on to the caller.
 */
package app.identity

import app.graphql.operations.SuggestHandleOperation
import app.graphql.operations.SuggestedHandlePayload
import app.graphql.models.SuggestedHandleResult
import app.graphql.types.NgpPlayerSuggestedHandle
import app.graphql.types.NgpPlayerSuggestionsPoolExhaustedError
import app.graphql.types.PlayerSuggestHandleThrottledErrorType
import app.identity.autohandle.HandleFetchResultCode
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.cancellation.CancellationException

class IdentitySetHandleRequest(
    userAgent: UserAgent,
    includeSuggestions: Boolean,
    requestUuid: String
) {
    private val userAgent: UserAgent
    private val includeSuggestions: Boolean
    private val requestUuid: String

    suspend fun execute(): SetHandleResult {
        // Declared outside the try so the catch can still read the response errors when
        // dataAssertNoErrors throws after a response has arrived; if the network call itself
        // throws, it stays null.
        var result: ApolloResponse<*>? = null
        try {
            val operation = SuggestHandleOperation(includeSuggestions)
            result = userAgent.graphQLRepository.execute(
                operation,
                requestUuid = requestUuid
            )

            return parseResponse((result.dataAssertNoErrors as SuggestedHandlePayload).suggestedHandleResult())
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not reported as a server error.
            throw exception
        } catch (exception: Exception) {
            Log.error(
                "nf_identity_SetHandleRequest",
                "Exception " + exception.localizedMessage
            )
            // These defaults stand when the failure is neither a network error nor a recognised
            // service error.
            var errorType = HandleFetchResultCode.ServerInternalError
            var errorDescription = "ServerInternalError"
            val errors = result?.errors
            if (exception is ApolloNetworkException) {
                errorType = HandleFetchResultCode.NetworkError
                errorDescription = "NetworkError"
            } else if (errors != null && !errors.isEmpty()) {
                for (e in errors) {
                    val serviceError = e.extensions?.get("errorType")

                    // The first error whose extensions carry errorType UNAVAILABLE decides; for
                    // example, errors [A, {errorType: UNAVAILABLE}] yield
                    // NoMoreSuggestHandlesError with a null handle and retryMs 0.
                    if ("UNAVAILABLE" == serviceError) {
                        errorType = HandleFetchResultCode.NoMoreSuggestHandlesError
                        errorDescription = "NoMoreSuggestHandlesError"
                        break
                    }
                }
            }
            return SetHandleResult(errorType, null, 0, errorDescription)
        }
    }

    private fun parseResponse(suggestedHandleResult: SuggestedHandleResult?): SetHandleResult {
        val typeName = suggestedHandleResult?.__typename
        // Compares the GraphQL __typename with each generated type name; a null result gives a
        // null typename and falls through to Unknown.
        if (typeName == NgpPlayerSuggestedHandle.type.name) {
            // retryMs comes from nextAvailableAfterMillis, or 0 when the server omits it.
            return SetHandleResult(
                HandleFetchResultCode.Ok,
                suggestedHandleResult?.suggestedHandle?.handle,
                suggestedHandleResult?.suggestedHandle?.nextAvailableAfterMillis ?: 0
            )
        } else if (typeName == NgpPlayerSuggestionsPoolExhaustedError.type.name) {
            return SetHandleResult(
                HandleFetchResultCode.NoMoreSuggestHandlesError,
                null,
                0,
                suggestedHandleResult?.poolExhausted?.message
            )
        } else if (typeName == PlayerSuggestHandleThrottledErrorType.type.name) {
            return SetHandleResult(
                HandleFetchResultCode.ThrottledError,
                null,
                0,
                suggestedHandleResult?.errors?.message
            )
        } else {
            Log.error(
                "nf_identity_SetHandleRequest",
                "Unknown typename: " + suggestedHandleResult?.__typename
            )
        }
        // Reached only for unrecognised or null typenames, because each matched branch returns
        // early.
        return SetHandleResult(HandleFetchResultCode.Unknown)
    }

    init {
        this.userAgent = userAgent
        this.includeSuggestions = includeSuggestions
        this.requestUuid = requestUuid
    }
}
