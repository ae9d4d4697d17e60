package app.account

import app.graphql.model.Account2
import app.graphql.model.TypedValue2
import com.apollographql.apollo3.api.ApolloResponse
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import model.AccountData
import queries.AccountQuery
import status.ErrorInfo
import status.StatusCodes

/**
 * The account fetch of the profile sync: the signed-in account ([AccountQuery]) as an [AccountState]
 * ([FetchAccountLambda] runs it).
 */
class AccountFetch(val repository: GraphQLRepository) {
    val loginInput = AccountQuery()

    suspend fun fetch(): AccountState = FetchAccountLambda(this)()

    fun reportErrors(response: ApolloResponse<*>) = Log.warn(TAG, "${response.errors}")

    /** No account in the answer fails the fetch. */
    fun toAccountState(account: TypedValue2?): AccountState =
        if (account == null) AccountState(ErrorInfo(StatusCode.ACCOUNT_REQUEST_FAILED), null)
        else AccountState(StatusCodes.OK, AccountData(Account2(account.typename, account.payload)))

    private companion object {
        const val TAG = "nf_account_fetch"
    }
}
