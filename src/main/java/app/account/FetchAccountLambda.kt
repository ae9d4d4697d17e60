/*
 * Performs the login request on behalf of an AccountFetch owner, borrowing its repository, input,
 * error reporting and state conversion. GraphQL errors in a response are reported but do not stop
 * the account data from being converted. Only thrown ApolloExceptions produce an error
 * AccountState with no data.
 */
package app.account

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import queries.LoginData
import status.ErrorInfo

class FetchAccountLambda(
    private val owner: AccountFetch,
) {
    companion object {
        private var logTag = ""
        private var logPrefix = ""

        @Suppress("unused")
        fun initStrings(doReset: Boolean) {
            if (doReset) {
                initStrings(false)
            }
            logTag = AccountState.run { "".decryptString() }
            logPrefix = AccountState.run { "".decryptString() }
        }

        init {
            initStrings(false)
        }
    }

    suspend operator fun invoke(): AccountState {
        return try {
            val response = owner.repository.execute(owner.loginInput)
            // Reporting happens first, then the possibly null account still goes through
            // toAccountState.
            when (response.hasErrors()) {
                true -> owner.reportErrors(response)
                else -> Unit
            }

            owner.toAccountState((response.data as LoginData?)?.account)
        } catch (e: ApolloException) {
            var statusCode = StatusCode.ACCOUNT_REQUEST_FAILED

            val errorMessage = "$logPrefix${e.localizedMessage}"
            Log.warn(logTag, errorMessage)
            // The warning is logged before this check, so it is written the same way for both
            // status codes.
            if (e is ApolloNetworkException) {
                statusCode = StatusCode.ACCOUNT_NETWORK_ERROR
            }
            AccountState(ErrorInfo(statusCode), null)
        }
    }
}
