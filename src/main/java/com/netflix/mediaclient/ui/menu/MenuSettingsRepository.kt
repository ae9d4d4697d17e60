/*
 * Implements the menu's settings operations by delegating to agents obtained from
 * NetflixPlatformProvider. Profile and logout calls go through waitForGameUserManager, which
 * caches the manager in a field. A missing manager becomes USER_MANAGER_UNAVAILABLE instead of an
 * exception. The profile list call stores the current profile, and the title lookup stores the
 * first non-null title, for later reuse.
 */
package com.netflix.mediaclient.ui.menu

import auth.AuthResult
import app.social.SocialServicesProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.util.ContextUtils
import app.deviceid3.DrmAgent
import app.deviceid3.DrmCallbacks
import agent.state.NfgAgent
import app.logging.BaseLogger
import status.ResultStatus
import status.StatusCodes

class MenuSettingsRepository : MenuRepository {
    
    @JvmField
    var gameUserManager: GameUserManager? = null
    @JvmField
    var currentProfile: UserProfile? = null
    @JvmField
    var currentGameTitle: String? = null
    
    /**
     * Returns the cached manager if set; otherwise waits for the agent, stores the result and logs
     * if it is null, so a failed lookup is retried on the next call.
     */
    suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager
        
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.c(decodeString(""), decodeString(""))
        }
        return gameUserManager
    }
    
    override suspend fun logout(): Status {
        return waitForGameUserManager()?.logoutUser()
            ?: StatusCodes.USER_MANAGER_UNAVAILABLE
    }
    
    override suspend fun selectProfile(
        profileGuid: String, 
        pin: String
    ): UserAgent.ProfileSwitchResult {
        val manager = waitForGameUserManager()
            ?: return UserAgent.ProfileSwitchResult(
                StatusCodes.USER_MANAGER_UNAVAILABLE,
                null, null
            )
        
        // The profile is read from the manager after the switch, so the result pairs this call's
        // status and message with the profile then in effect.
        val result = manager.selectProfile(profileGuid, pin)
        return UserAgent.ProfileSwitchResult(
            result.status,
            manager.getCurrentProfile(), result.message
        )
    }
    
    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager()
            ?: return ProfilesResult(
                status = StatusCodes.USER_MANAGER_UNAVAILABLE,
                profileList = emptyList(),
                currentProfile = null
            )
        
        currentProfile = manager.getCurrentProfile()
        // A null list from the manager becomes an empty list, and the status is OK whenever a
        // manager exists.
        val profiles = manager.getAllProfiles()?.toList() ?: emptyList()
        
        return ProfilesResult(
            status = StatusCodes.OK,
            profileList = profiles,
            currentProfile = currentProfile
        )
    }
    
    override suspend fun refreshProfiles(): Status {
        return waitForGameUserManager()?.refreshProfiles()
            ?: StatusCodes.USER_MANAGER_UNAVAILABLE
    }
    
    override suspend fun createAutoLoginToken(): AuthResult {
        // The agent is only checked for null: without a UserAgent the result is Unknown with no
        // token; otherwise the token comes from the social services.
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return AuthResult(ResultStatus.Unknown, null)
        
        return SocialServicesProvider.getSocialServices().createAutoLoginToken()
    }
    
    override fun getGameAppVersion(context: android.content.Context): String {
        return ContextUtils.getAppVersion(context) ?: decodeString("")
    }
    
    override fun getGameAppBuildVersion(context: android.content.Context): String? {
        return ContextUtils.getBuildVersion(context)
    }
    
    override suspend fun getCurrentGameTitle(): String? {
        // Only a non-null title is cached, so a missing title causes a new fetch on each call.
        currentGameTitle?.let { return it }
        
        val platformImpl = NetflixPlatformProvider.netflixPlatform
            ?: return null
        
        val serviceLocator = platformImpl.serviceLocator ?: return null
        
        // A missing NfgAgent throws IllegalArgumentException, while a missing platform or service
        // locator returns null.
        val gameAgent = requireNotNull(serviceLocator.getAgent(NfgAgent::class.java)) {
            decodeString("")
        }
        
        val nfgAgent = gameAgent
        
        return nfgAgent.fetchIfMissing()?.title?.also {
            currentGameTitle = it
        }
    }
    
    override suspend fun getEsn(): String {
        val drmAgent = NetflixPlatformProvider.waitForAgent(DrmCallbacks::class.java)
        return (drmAgent as DrmAgent?)?.drmSession?.esnValue ?: ""
    }
    
    override fun getNgpUserVersion(): String {
        return decodeString("")
    }
    
    /**
     * Only the cached profile is reset; the manager and game title caches stay in place.
     */
    override fun clear() {
        currentProfile = null
    }
    
    companion object : BaseLogger(initLabel()) {
        const val TAG = ""
    }
}

private fun initLabel(r: Boolean = false): String {
    // With r true, the function calls itself with the default false, so both paths return the same
    // label.
    return if (r) initLabel() else decodeString("")
}
