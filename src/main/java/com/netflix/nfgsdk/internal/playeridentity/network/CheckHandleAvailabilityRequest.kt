/*
 * Runs the handle availability query through the user agent's GraphQL repository and maps the
 * reply to a HandleSaveResultCode, adding the server's alert when the handle is taken. Apollo
 * failures don't escape execute; they map to a code as well.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import app.graphql.operations.UpiHandleAvailabilityQuery
import app.graphql.types.UPIHandleUnavailableError
import app.graphql.types.UpiHandleAvailableType
import app.identity.autohandle.HandleSaveResultCode
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import yc.UpiHandleAvailability

/** Asks the server whether [handle] can be taken (the handle screen's check as the player types). */
class CheckHandleAvailabilityRequest(private val userAgent: UserAgent, private val handle: String) {
    class Result(private val code: HandleSaveResultCode, private val alertFields: AlertFields?) {
        fun resultCode(): HandleSaveResultCode = code

        fun alertFields(): AlertFields? = alertFields
    }

    suspend fun execute(): Result = try {
        val outcome = (userAgent.graphQLRepository.execute(UpiHandleAvailabilityQuery(handle)).dataAssertNoErrors as UpiHandleAvailability).upiHandleAvailability
        // The reply's typename picks the case. The available type gives Ok, the unavailable error
        // gives UnavailableError with its alert fields, and a null outcome or any other type gives
        // Unknown with no alert.
        when (outcome?.typename) {
            UpiHandleAvailableType.type.name -> Result(HandleSaveResultCode.Ok, null)
            UPIHandleUnavailableError.type.name -> Result(HandleSaveResultCode.UnavailableError, outcome.alertField?.alert?.alert?.fields)
            else -> Result(HandleSaveResultCode.Unknown, null)
        }
    } catch (exception: ApolloException) {
        // A network failure gives NetworkError; any other ApolloException gives
        // ServerInternalError. Neither case carries alert fields.
        Result(if (exception is ApolloNetworkException) HandleSaveResultCode.NetworkError else HandleSaveResultCode.ServerInternalError, null)
    }
}
