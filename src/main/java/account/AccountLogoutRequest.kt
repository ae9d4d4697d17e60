package account

import app.graphql.operations.NgpLogoutMutation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import status.StatusCodes

/** Closes the player's server session (the logout mutation); a refused or failed call gives its status. */
class AccountLogoutRequest(private val repository: GraphQLRepository) {
    suspend fun execute(): Status = try {
        if (repository.execute(NgpLogoutMutation()).dataAssertNoErrors.ngpLogout?.logoutSuccess != null) StatusCodes.OK else StatusCodes.ERROR
    } catch (e: ApolloNetworkException) {
        StatusCodes.NO_NETWORK
    } catch (e: ApolloException) {
        StatusCodes.ERROR
    }
}
