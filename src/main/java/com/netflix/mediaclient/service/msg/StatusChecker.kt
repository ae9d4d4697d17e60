/*
 * Asks the backend whether this device, identified by account id and the device name read from the
 * Context, is enabled, and reports the answer to the push-token registration callback. fetchStatus
 * runs the query on an IO coroutine and hands the data to handleResponse. Exceptions and rejected
 * devices go through reportError, which logs locally, records an ErrorOccurred event and calls the
 * failure callback; a missing result list calls the failure callback directly.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ContextUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notification.RegisterPushTokenCallback
import queries.DeviceStatusQuery
import queries.SessionResponse
import status.ErrorInfo
import status.ErrorNotice
import status.StatusCodes

class StatusChecker(
    val accountId: String,
    context: Context,
    val repository: GraphQLRepository,
    callback: RegisterPushTokenCallback
) {

    val callback: ResultHandler = callback
    /**
     * Read once at construction, so every query from this instance sends the same device name.
     */
    val deviceName: String = ContextUtils.getDeviceName(context)
    fun fetchStatus() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = DeviceStatusQuery(accountId, deviceName)
                val response = repository.execute(request)
                // dataAssertNoErrors throws when the response has GraphQL errors or no data, so
                // those cases reach the catch block instead of handleResponse.
                handleResponse(this@StatusChecker, response.dataAssertNoErrors)
            } catch (e: Exception) {
                // A throw inside handleResponse or the callback also lands here and is reported as
                // DEVICE_STATUS_QUERY_FAILED.
                reportError(ErrorInfo(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.DEVICE_STATUS_QUERY_FAILED))
            }
        }
    }

    /**
     * The order is local log, analytics event, then failure callback, so the event is recorded
     * even if the callback throws.
     */
    fun reportError(errorNotice: ErrorNotice) {
        Log.error(StringTable.xorDecode(""), StringTable.xorDecode("") + errorNotice)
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
        callback.onRegisterPushDeviceTokenFailure(errorNotice)
    }

    companion object {
        const val DEFAULT_CODE = 0

        // Success only when the first entry is enabled; a missing list fails without logging an error event.
        private fun handleResponse(checker: StatusChecker, result: SessionResponse) {
            val items = result.infos.infos
            if (items == null) {
                Log.error(StringTable.xorDecode(""), StringTable.xorDecode(""))
                checker.callback.onRegisterPushDeviceTokenFailure(StatusCodes.DEVICE_STATUS_REJECTED)
            } else {
                if (items.isNotEmpty()) {
                    val device = items[0]
                    // A null entry or an enabled flag that is false or null counts as rejected;
                    // for example, [null, enabledDevice] fails because only the first entry is
                    // read.
                    if (device != null && device.enabled == true) {
                        checker.callback.onRegisterPushDeviceTokenSuccessful()
                        return
                    }
                }

                Log.error(StringTable.xorDecode(""), StringTable.xorDecode(""))
                checker.reportError(StatusCodes.DEVICE_STATUS_REJECTED)
            }
        }
    }
}
