/*
 * Runs one SSO sign-in request through the GraphQL repository and turns the outcome into a
 * SignInResult. signIn executes the prebuilt request, requires a response without GraphQL errors,
 * and hands the data to parseResponse. parseResponse switches on the response's __typename: the
 * success type builds AccountData, and the failure type is mapped through
 * ErrorStatusMapper.mapError and reported. An exception anywhere in that path, a missing payload
 * or an unknown typename goes to buildFailure. buildFailure logs, reports a
 * SignedInFailedWithErrors event and returns a result with no account data.
 */
package app.account

import app.graphql.types.NGPSSOLoginFailureType
import app.graphql.types.NgpSsoLoginSuccessType
import app.graphql.model.Account2
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import community.EventReporter
import queries.SignInRequest
import queries.SignInResponse
import model.AccountData
import status.ErrorInfo
import status.StatusCodes

/**
 * Performs a single SSO sign-in attempt against the GraphQL service and
 * returns a [SignInResult].
 *
 * Every failure (exception, error response, unrecognized response type) is
 * logged, reported as a [SignedInFailedWithErrors] event and mapped to a
 * [SignInResult] carrying the matching status.
 */
class SignInClient(
    token: String,
    pin: String?,
    private val repository: GraphQLRepository,
    private val eventLogger: EventReporter,
) {
    /**
     * Built once from the constructor's token and pin, so repeated signIn calls on the same client
     * resend the same request.
     */
    private val signInRequest = SignInRequest(token, pin)

    suspend fun signIn(): SignInResult =
        try {
            // dataAssertNoErrors throws when the response carries errors or no data. That
            // exception, like a network failure or anything thrown inside parseResponse, lands in
            // the catch below.
            repository.executeWithPriority(
                request = signInRequest,
                includeUserTokens = false,
            ).dataAssertNoErrors.parseResponse()
        } catch (e: Exception) {
            buildFailure(e)
        }

    fun SignInResponse.parseResponse(): SignInResult {
        val ssoLoginSuccessType = responseMeta?.__typename
        return if (ssoLoginSuccessType == NgpSsoLoginSuccessType.type.name) {
            // The !! cannot fail here because a matching typename means responseMeta was non-null;
            // a success response without an account is still treated as a failure.
            val success = responseMeta!!.onSuccess?.account
            if (success != null) {
                val accountData = AccountData(Account2(success.typename, success.payload))
                SignInResult(accountData, StatusCodes.success)
            } else {
                buildFailure(null)
            }
        } else if (ssoLoginSuccessType == NGPSSOLoginFailureType.schemaType.name) {
            // As in the success branch, the typename match guarantees responseMeta is non-null.
            val error = responseMeta!!.onFailure
            if (error != null) {
                val errorStatus = ErrorStatusMapper.mapError(error.cause, error.localizedString)
                Log.e(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + error.cause.rawValue + StringDecoder.decode("") + errorStatus
                )
                // Unlike buildFailure, this event carries no stack trace, because the failure
                // arrived as response data rather than as an exception.
                val details = ErrorDetails(error.cause.name, errorStatus.statusCode.value.toString(), null, null, null)
                val clError = SignedInFailedWithErrors(details, AuthType.sso)
                Logger.INSTANCE.logEvent(clError)
                SignInResult(null, errorStatus)
            } else {
                buildFailure(null)
            }
        } else {
            // A typename that matches neither known type, including a null one, is logged and
            // handled as a failure with no exception.
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + responseMeta?.__typename)
            buildFailure(null)
        }
    }

    fun buildFailure(e: Exception?): SignInResult {
        Log.e(StringDecoder.decode(""), e, e?.localizedMessage ?: "")
        // Only ApolloNetworkException maps to NETWORK_ERROR; any other exception, and a null e,
        // gives GENERAL_ERROR_0.
        val errorStatus = if (e is ApolloNetworkException) {
            ErrorInfo(StatusCode.NETWORK_ERROR)
        } else {
            StatusCodes.GENERAL_ERROR_0
        }
        // With no exception, the event message falls back to the status code's name and the stack
        // trace field is null.
        val clError = SignedInFailedWithErrors(
            ErrorDetails(
                e?.message ?: errorStatus.statusCode.name,
                errorStatus.statusCode.value.toString(),
                null,
                e?.stackTraceToString(),
                null
            ),
            AuthType.sso
        )
        Logger.INSTANCE.logEvent(clError)
        // accountData is null on every path through this method, so callers learn the failure from
        // status alone.
        return SignInResult(null, errorStatus)
    }
}
