package app.auth.login

import android.content.Context
import auth.token.AuthResult
import auth.token.StatusError
import auth.token.TokenResponse
import app.graphql.operations.NgpCheckAccessQuery
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.mediaclient.util.PreferenceStore
import core.ApplicationHolder
import status.StatusCodes

/** The game session's access members: the server's check-access call, run through the platform's GraphQL repository. */
object ServiceSourceImpl {
    @JvmStatic
    suspend fun checkAuth(requestId: String): AuthResult {
        val repository = NetflixPlatformProvider.getNetflixPlatform()?.serviceLocator?.graphQLRepository()
            ?: return StatusError(StatusCodes.INTERNAL_ERROR)
        return checkAuth(repository, requestId)
    }

    /** Access gives its expiry, renewed token and limit; a denial its action; a failed call a [StatusError]. */
    internal suspend fun checkAuth(repository: GraphQLRepository, requestId: String): AuthResult {
        val response = try {
            repository.execute(NgpCheckAccessQuery(), requestUuid = requestId)
        } catch (e: ApolloNetworkException) {
            return StatusError(StatusCodes.NO_NETWORK)
        } catch (e: ApolloException) {
            return StatusError(StatusCodes.ERROR)
        }
        val result = response.data?.accessResult ?: return StatusError(StatusCodes.ERROR)
        val access = result.access
        val limit = access?.limits?.errorPayload
        val denied = result.accessDeniedError
        return TokenResponse(
            status = if (access != null || denied != null) StatusCodes.OK else StatusCodes.ERROR,
            traceId = null,
            renewedAccessToken = access?.renewedAccessToken?.token,
            limitError = limit?.let { TokenResponse.LimitError(it.cause.rawValue, it.message?.value) },
            deniedError = denied?.let { TokenResponse.DeniedError(it.action, it.localizedMessage) },
            ngpTokenExpiryEpochSeconds = access?.ngpTokenExpirationEpoch
        )
    }
}

/** The offline gameplay permission: the stored expiry and the logout suggestion, in the app's preferences. */
val ServiceSource.offlinePermissionProvider: OfflinePermissionProvider?
    get() = OfflinePermissionProvider(OfflinePermissionProvider.Store(ApplicationHolder.application))

class OfflinePermissionProvider(val store: Store) {
    class Store(val context: Context) {
        var logoutSuggested: Boolean = PreferenceStore.getBoolean(context, "pref_ngp_logout_suggested")
        val preferenceStorage = PreferenceStorageImpl(context)
        fun clear() = PreferenceStore.remove(context, "pref_ngp_offline_gameplay_expiry_date_seconds")
    }
}

class PreferenceStorageImpl(val context: Context)
