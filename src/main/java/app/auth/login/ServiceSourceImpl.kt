package app.auth.login

import android.content.Context
import auth.token.AuthResult
import auth.token.StatusError
import com.netflix.mediaclient.util.PreferenceStore
import core.ApplicationHolder
import status.StatusCodes

/** The game session's access members. Stand-in: the check-access GraphQL call is not in the build, it answers no network. */
object ServiceSourceImpl {
    @JvmStatic
    suspend fun checkAuth(requestId: String): AuthResult = StatusError(StatusCodes.NO_NETWORK)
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
