/*
 * Exposes the user agent through GameUserManager: binding looks up UserAgentImpl2 in the service
 * locator by key, then each suspend call forwards to it and turns TimeoutCancellationException
 * into a timeout status. Callbacks are wrapped in GameUserStatusListener and kept in a map, so
 * removal can unregister the same wrapper. Only getAllProfiles and getCurrentProfile check whether
 * binding has happened and return null before it; the other calls use userAgent directly.
 */
package com.netflix.mediaclient.service.user

import app.userinit.AgentBase
import app.userinit.ServiceLocator
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import status.StatusCodes

class GameUserManagerImpl(
    platformClientContext: PlatformClientContext,
    agents: List<*>
) : AgentBase(platformClientContext, agents), GameUserManager {

    /**
     * Copied from the companion, whose init has already run by construction time.
     */
    private val agentName: String = agentNameValue

    override fun getAgentName(): String = agentName
    lateinit var userAgent: UserAgentImpl2
    /**
     * One wrapper per callback; adding a callback again replaces its entry, so removeListener then
     * unregisters only the newest wrapper.
     */
    private val listenerMap = HashMap<GameUserManager.GameUserManagerCallback, UserStatusListener>()

    /** The platform starts it once the user agent is ready. */
    override fun doInit() = bindUserAgent()

    override fun bindUserAgent() {
        // The cast fails if the registry is not a ServiceLocator, and a missing or differently
        // typed entry makes the agent cast fail.
        val serviceLocator = getServiceRegistry() as ServiceLocator
        val service = serviceLocator.agents[userAgentKey]
        userAgent = service as UserAgentImpl2
        // Binding is reported OK only after userAgent is assigned.
        finishBinding(StatusCodes.OK)
    }

    override suspend fun fetchLoginConfig(): LoginConfigResult {
        return try {
            // Suspends until LoginConfigResultCallback resumes the continuation; cancelling the
            // caller ends the wait.
            suspendCancellableCoroutine { continuation ->
                userAgent.getNgpLoginConfiguration(LoginConfigResultCallback(continuation))
            }
        } catch (e: TimeoutCancellationException) {
            LoginConfigResult(StatusCodes.TIMEOUT, null)
        }
    }

    override fun getAllProfiles(): List<UserProfile>? {
        // Returns null instead of throwing when called before bindUserAgent.
        return if (::userAgent.isInitialized) userAgent.allProfiles else null
    }

    override fun getCurrentProfile(): UserProfile? {
        return if (::userAgent.isInitialized) userAgent.currentProfile else null
    }

    override suspend fun loginUser(params: LoginParams): UserAgent.ProfileSwitchResult {
        return try {
            userAgent.loginUser(params)
        } catch (e: TimeoutCancellationException) {
            // A login timeout gets its own code rather than the generic TIMEOUT.
            val status = StatusCodes.LOGIN_TIMEOUT
            UserAgent.ProfileSwitchResult(status, null, null)
        }
    }

    override suspend fun logoutUser(): Status {
        return try {
            userAgent.logoutUser()
        } catch (e: TimeoutCancellationException) {
            StatusCodes.TIMEOUT
        }
    }

    override suspend fun refreshProfiles(): Status {
        return try {
            // Only the status of the refresh result is passed on.
            userAgent.refreshProfiles().status
        } catch (e: TimeoutCancellationException) {
            StatusCodes.TIMEOUT
        }
    }

    override suspend fun selectProfile(
        profileId: String,
        accessToken: String
    ): UserAgent.ProfileSwitchResult {
        return try {
            userAgent.switchProfile(profileId, accessToken)
        } catch (e: TimeoutCancellationException) {
            // A profile switch timeout has its own code, with no profile or extra data.
            UserAgent.ProfileSwitchResult(StatusCodes.SELECT_PROFILE_TIMEOUT, null, null)
        }
    }

    override fun addListener(callback: GameUserManager.GameUserManagerCallback) {
        val listener = GameUserStatusListener(this, callback)
        listenerMap[callback] = listener
        // Needs binding first, since userAgent is read without a check.
        userAgent.addListener(listener)
    }

    override fun removeListener(callback: GameUserManager.GameUserManagerCallback) {
        val listener = listenerMap.remove(callback)
        // Callbacks that were never added are ignored.
        if (listener != null) {
            userAgent.removeListener(listener)
        }
    }

    companion object {
        private var userAgentKey = ""
        private var agentNameValue = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) {
                initStrings(false)
            }
            // Assigned each time initStrings is called, starting from the companion init.
            userAgentKey = ObfuscatedStrings.decode("")
            agentNameValue = ObfuscatedStrings.decode("")
        }
    }
}
