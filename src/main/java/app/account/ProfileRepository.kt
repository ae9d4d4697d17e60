/*
 * Requests SSO token renewal for one account id and maps the response into an AccountResult
 * holding either the renewed token or null with a status. fetchAccount runs the request on the IO
 * dispatcher and hands the data to toResult, which branches on the renewal's typename. Exceptions
 * from the request or from toResult are caught in fetchAccount and logged. They are also reported
 * as an identity ErrorOccurred event unless the status is SSO_RENEWAL_NOT_REQUIRED.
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
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import queries.AccountResponse
import queries.SendInvitationSuccessAdapter
import app.graphql.types.SSOTokenNotRenewedType
import app.graphql.types.SsoTokenRenewedType
import status.ErrorInfo
import status.StatusCodes

class ProfileRepository
constructor(
    val repository: GraphQLRepository,
    val accountId: String,
) {
    suspend fun fetchAccount() = withContext(Dispatchers.IO) {
        try {
            val config = repository.execute(SendInvitationSuccessAdapter(accountId))
            toResult(config.data as AccountResponse?)
        } catch (e: Exception) {
            val errorMessage = when (e.localizedMessage) { null -> "" else -> e.localizedMessage }
            Log.error(
                logTag,
                errorMessage,
                e
            )

            // Only network failures get NETWORK_ERROR; every other exception yields null here and
            // so falls back to defaultStatus.
            val status: Status = when (e is ApolloNetworkException) {
                true -> ErrorInfo(StatusCode.NETWORK_ERROR)
                else -> null
            } ?: StatusCodes.defaultStatus

            // A status of SSO_RENEWAL_NOT_REQUIRED is logged but not sent to Logger as an error
            // event.
            if (status.statusCode != StatusCode.SSO_RENEWAL_NOT_REQUIRED) {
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
            }

            AccountResult(null, status)
        }
    }

    private fun toResult(data: AccountResponse?): AccountResult {
        // A null response or renewal leaves this null, which matches neither typename and ends in
        // the warning branch with defaultStatus.
        val status = data?.renewal?.typename
        return when (status) {
            SsoTokenRenewedType.type.name -> {
                // The token is asserted non-null; if a renewed result lacks one, the thrown
                // exception reaches the catch in fetchAccount and is handled as a non-network
                // failure.
                val ssoToken = data?.renewal?.renewed?.ssoToken!!
                Log.debug("".decryptString(), "".decryptString())
                AccountResult(
                    ssoToken,
                    StatusCodes.success,
                )
            }

            SSOTokenNotRenewedType.schemaType.name -> {
                val error = data?.renewal?.notRenewed?.reason?.rawValue ?: ""
                // The branch conditions are computed strings compared in order, so the first match
                // wins; a missing reason goes through the same chain, and any value matching
                // neither becomes SSO_RENEWAL_FAILED.
                val status =
                    when (error) {
                        "".decryptString() -> {
                            ErrorInfo(StatusCode.SSO_RENEWAL_REJECTED)
                        }

                        "".decryptString() -> {
                            ErrorInfo(StatusCode.SSO_RENEWAL_NOT_REQUIRED)
                        }

                        else -> {
                            ErrorInfo(StatusCode.SSO_RENEWAL_FAILED)
                        }
                    }
                Log.debug("".decryptString(), "".decryptString() + status)
                // Not-renewed outcomes never carry a token, whatever the reason.
                AccountResult(null, status)
            }

            else -> {
                Log.warn("".decryptString(), "".decryptString() + data + "".decryptString())
                AccountResult(
                    null,
                    StatusCodes.defaultStatus,
                )
            }
        }
    }

    companion object {
        private var logTag = ""

        @Suppress("unused")
        fun initStrings(doReset: Boolean) {
            if (doReset) {
                initStrings(false)
            }
            logTag = "".decryptString()
        }

        init {
            initStrings(false)
        }

        const val DEFAULT_FLAG = 0
    }
}
