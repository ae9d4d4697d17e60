/*
 * Saves a new handle by sending a SetHandleMutation, built once in init from the given handle, and
 * converts the reply into a Result. execute runs the mutation and hands the payload to
 * parseResponse. That method picks the status from the payload's typename and carries the handle
 * on success, or the alert fields on moderation, unavailable and validation errors. Apollo
 * failures map to NetworkError, to ServerUnavailableError when a response error is tagged
 * UNAVAILABLE, and otherwise to ServerInternalError.
 */
package app.identity

import app.graphql.operations.SetHandleMutation
import app.graphql.data.UpiSetHandle
import app.graphql.data.UpiSetHandlePayload
import app.graphql.types.UPIHandleModerationError
import app.graphql.types.UPIHandleUnavailableError
import app.graphql.types.UpiHandleValidationErrorType
import app.graphql.types.UpiSetHandleSuccessType
import app.identity.autohandle.HandleSaveResultCode
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl2
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest.Result

/**
 * Sets the UPI handle.
 */
class SetHandleRequest(userAgent: UserAgentImpl2, handle: String) {
    private val userAgent: UserAgent
    private val request: SetHandleMutation

    suspend fun execute(): Result {
        // Kept outside the try so the catch can inspect result.errors when dataAssertNoErrors
        // throws on a response that carries GraphQL errors.
        var result: ApolloResponse<*>? = null
        return try {
            result = userAgent.graphQLRepository.execute(request)

            parseResponse((result.dataAssertNoErrors as UpiSetHandlePayload).upiSetHandle)
        } catch (exception: ApolloException) {
            Log.error(
                "nf_SetHandleRequest",
                "ApolloException " + exception.localizedMessage
            )
            var errorType: HandleSaveResultCode
            if (exception is ApolloNetworkException) {
                errorType = HandleSaveResultCode.NetworkError
            } else { // Otherwise look for an UNAVAILABLE errorType among the response errors.
                // This is also the outcome when result is still null because the request never
                // produced a response.
                errorType = HandleSaveResultCode.ServerInternalError
                val errors = result?.errors
                if (errors != null && !errors.isEmpty()) {
                    for (e in errors) {
                        val serviceError = e.extensions?.get("errorType")
                        // Stops at the first UNAVAILABLE match; any other errorType value leaves
                        // ServerInternalError in place.
                        if ("UNAVAILABLE" == serviceError) {
                            errorType = HandleSaveResultCode.ServerUnavailableError
                            break
                        }
                    }
                }
            }

            // Error results carry neither a handle nor alert fields.
            Result(errorType, null, null)
        }
    }

    private fun parseResponse(upiSetHandle: UpiSetHandle?): Result {
        val typeName = upiSetHandle?.typename
        // Each error branch passes the alert fields of its own union member, so a missing alert
        // yields a null third argument while the error code is still set.
        return if (typeName == UpiSetHandleSuccessType.type.name) {
            Result(HandleSaveResultCode.Ok, upiSetHandle?.onSuccess?.handle, null)
        } else if (typeName == UPIHandleModerationError.type.name) {
            val err = upiSetHandle?.onModerationError?.alert?.fields
            Result(HandleSaveResultCode.ModerationError, null, err)
        } else if (typeName == UPIHandleUnavailableError.type.name) {
            val err = upiSetHandle?.onUnavailableError?.alert?.fields
            Result(HandleSaveResultCode.UnavailableError, null, err)
        } else if (typeName == UpiHandleValidationErrorType.type.name) {
            val err = upiSetHandle?.onValidationError?.alert?.fields
            Result(HandleSaveResultCode.ValidationError, null, err)
        } else {
            Log.error(
                "nf_SetHandleRequest",
                "Unknown typename: " + upiSetHandle?.typename
            )
            // Unknown typenames, including those from a null payload, are logged and yield
            // Unknown.
            Result(HandleSaveResultCode.Unknown, null, null)
        }
    }

    init {
        this.userAgent = userAgent
        request = SetHandleMutation(handle)
    }
}
