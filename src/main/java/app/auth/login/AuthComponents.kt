package app.auth.login

import android.content.Context
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** What the gamer-auth check works with; its recovery blocks run in its scope. */
class AuthComponents(
    val platformClientContext: PlatformClientContext,
    val agent: UserAgent,
    val syncResponse: SyncResponse,
    val appConfigStore: AppConfigStore,
    val errorConfigStore: ErrorConfigStore,
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** The game session as the check's client-log events name it. */
class SyncResponse(private val gameSession: ServiceHolder) {
    fun sessionIndicator(): String = gameSession.sessionId
}

/** The preferences that keep the NGP token's expiry. */
class AppConfigStore(val context: Context)

/** The preferences that keep the NGP token. */
class ErrorConfigStore(val context: Context)
