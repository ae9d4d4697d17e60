package testing

import app.userinit.ServiceLocator
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult
import status.StatusCodes

/**
 * The profile screens reach the user agent through GameUserManager; the platform's (GameUserManagerImpl) can't
 * bind here (the user agent's hidden name finds another agent). This one hands on the platform's user agent's
 * profiles and answers a selection with [select] and a sign-out with [logout]; [install] puts it in the platform's manager's place.
 */
class PlatformUserManager(
    private val agent: UserAgent,
    private val logout: Status = StatusCodes.OK,
    private val select: (profileId: String, accessToken: String) -> UserAgent.ProfileSwitchResult,
) : GameUserManager {
    override fun bindUserAgent() = Unit
    override suspend fun fetchLoginConfig() = LoginConfigResult(StatusCodes.ERROR, null)
    override fun getAllProfiles(): List<UserProfile>? = agent.allProfiles
    override fun getCurrentProfile(): UserProfile? = agent.currentProfile
    override suspend fun loginUser(params: LoginParams) = UserAgent.ProfileSwitchResult(StatusCodes.ERROR, null, null)
    override suspend fun logoutUser(): Status = logout
    override suspend fun refreshProfiles(): Status = StatusCodes.OK
    override suspend fun selectProfile(profileId: String, accessToken: String) = select(profileId, accessToken)
    override fun addListener(callback: GameUserManager.GameUserManagerCallback) = Unit
    override fun removeListener(callback: GameUserManager.GameUserManagerCallback) = Unit

    @Suppress("UNCHECKED_CAST")
    fun install(locator: ServiceLocator) {
        (locator.all() as MutableList<Any>).removeAll { it is GameUserManager }
        locator.register(this)
    }
}
