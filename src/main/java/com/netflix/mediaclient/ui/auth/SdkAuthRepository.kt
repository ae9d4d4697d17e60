package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.ui.api.LoginConfigResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import status.StatusCodes

/** The sign-in screen's data: whether the user is signed in, the form's configuration, and the sign-in itself. */
class SdkAuthRepository {
    private suspend fun userAgent(): UserAgent? = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)

    /** Signed in: the account's profiles are known (one may still have to be chosen). */
    suspend fun isSignedIn(): Boolean = !userAgent()?.allProfiles.isNullOrEmpty()

    /** True each time the user signs in or a profile gets selected while the screen is open. */
    suspend fun signedInEvents(): Flow<Boolean> {
        val agent = userAgent() ?: return emptyFlow()
        return callbackFlow {
            val listener = object : UserStatusListener {
                override fun onStatusUpdated() = Unit

                override fun onAccountActivated(success: Boolean) = Unit

                override fun onUserLogout(logoutReason: UserAgent.LogoutReason) {
                    trySend(false)
                }

                override fun onUserLoggedIn() {
                    trySend(true)
                }

                override fun onProfileSwitched(success: Boolean) {
                    trySend(success)
                }
            }
            agent.addListener(listener)
            awaitClose { agent.removeListener(listener) }
        }
    }

    suspend fun fetchLoginConfig(): LoginConfigResult =
        NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)?.fetchLoginConfig()
            ?: LoginConfigResult(StatusCodes.AGENT_UNAVAILABLE, null)

    suspend fun login(params: LoginParams): Status =
        NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)?.loginUser(params)?.status
            ?: StatusCodes.AGENT_UNAVAILABLE
}
