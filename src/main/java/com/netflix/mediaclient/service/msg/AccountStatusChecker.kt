/*
 * Runs a config query for one account on an IO coroutine and turns the outcome into a success or
 * failure call on the push-consent callback. fetchStatus starts the query and passes the response
 * data to the companion's handleResponse, which decides the outcome from the first config entry.
 * Any thrown exception is mapped to a status code, logged locally and as an ErrorOccurred event,
 * then sent to the failure callback.
 */
package com.netflix.mediaclient.service.msg

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notification.RevokePushConsentCallback
import queries.ConfigQuery
import queries.ConfigResponse
import status.ErrorInfo
import status.StatusCodes

/** Queries the config for an account and reports the result to a callback.
 *
 */
class AccountStatusChecker(
    val accountId: String,
    val repository: GraphQLRepository,
    callback: RevokePushConsentCallback
) {

    val callback: StatusHandler = callback

    /** Run [ConfigQuery] for [accountId], and invoke the provided callback with the result.
     *
     * Any exception is logged and reported to the callback as a failure status.
     */
    fun fetchStatus() {
        // Each call launches a new coroutine that nothing holds, so fetchStatus returns at once
        // and the callback fires later on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = ConfigQuery(accountId)
                val response = repository.execute(request)
                // handleResponse runs inside the try, so an exception it throws, including one
                // from the callback, is also reported as a failure.
                handleResponse(this@AccountStatusChecker, response.data)
            } catch (e: Exception) {
                // ApolloNetworkException maps to NETWORK_ERROR; any other exception type maps to
                // CONFIG_QUERY_FAILED.
                val errorNotice: Status = ErrorInfo(
                    if ((e is ApolloNetworkException)) StatusCode.NETWORK_ERROR else StatusCode.CONFIG_QUERY_FAILED
                )
                Log.error(logTag, messagePrefix + errorNotice)
                // The event carries the status code's name and its numeric value as strings, plus
                // the current game-play session id.
                Logger.logEvent(
                    ErrorOccurred(
                        null, ErrorType.notification,
                        ErrorDetails(
                            errorNotice.statusCode.name,
                            errorNotice.statusCode.value.toString(),
                            false,
                            null,
                            null
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId()
                    )
                )
                callback.onRevokePushConsentFailure(errorNotice)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        private val messagePrefix = StringTable.xorDecode("")
        private val logTag = StringTable.xorDecode("")

        /** Success only when the first config entry is enabled; anything else is reported as a failure. */
        private fun handleResponse(
            checker: AccountStatusChecker,
            response: ConfigResponse?
        ) {
            // A null response, config or list falls through to the rejection path; only index 0 is
            // read, so later entries never change the result.
            val configs = response?.config?.infos
            if (configs != null && configs.isNotEmpty()) {
                val config = configs[0]
                if (config?.success == true) {
                    checker.callback.onRevokePushConsentSuccessful()
                    return
                }
            }
            // Unlike the exception path, a rejected response is logged locally only, with no
            // ErrorOccurred event.
            Log.error(logTag, StringTable.xorDecode(""))
            checker.callback.onRevokePushConsentFailure(StatusCodes.CONFIG_REJECTED)
        }
    }
}
