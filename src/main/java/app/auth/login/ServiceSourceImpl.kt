package app.auth.login

import android.content.Context
import auth.token.AuthResult
import auth.token.StatusError
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import core.ApplicationHolder
import status.StatusCodes

/** The game session's access members: the server's check-access call, run as the gamer-auth check of the platform's user agent. */
object ServiceSourceImpl {
    @JvmStatic
    suspend fun checkAuth(requestId: String): AuthResult {
        val platform = NetflixPlatformProvider.getNetflixPlatform() ?: return StatusError(StatusCodes.INTERNAL_ERROR)
        val agent = platform.serviceLocator.get(UserAgent::class.java) ?: return StatusError(StatusCodes.INTERNAL_ERROR)
        val context = ApplicationHolder.application
        return GamerAuthChecker(PlatformClientContext(context), agent, SyncResponse(ServiceHolder()), AppConfigStore(context), ErrorConfigStore(context))
            .checkGamerAuth(requestId)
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
