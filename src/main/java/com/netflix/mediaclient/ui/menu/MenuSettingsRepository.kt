package com.netflix.mediaclient.ui.menu

import auth.AuthResult
import auth.SessionTransferRequest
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
import gameagent.GameAgent
import agent.state.NfgAgent
import logging.BaseLogger
import result.ResultStatus
import status.StatusCodes
import transfer.SessionTransferType

class MenuSettingsRepository : MenuRepository {
    
    @JvmField
    var gameUserManager: GameUserManager? = null
    @JvmField
    var currentProfile: UserProfile? = null
    @JvmField
    var currentGameTitle: String? = null
    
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
            ?: StatusCodes.NO_GAME_USER_MANAGER
    }
    
    override suspend fun selectProfile(
        profileGuid: String, 
        pin: String
    ): UserAgent.ProfileSelectResult {
        val manager = waitForGameUserManager()
            ?: return UserAgent.ProfileSelectResult(
                status = StatusCodes.NO_GAME_USER_MANAGER,
                profile = null
            )
        
        val result = manager.selectProfile(profileGuid, pin)
        return UserAgent.ProfileSelectResult(
            status = result.status,
            profile = manager.currentProfile
        )
    }
    
    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager()
            ?: return ProfilesResult(
                status = StatusCodes.NO_GAME_USER_MANAGER,
                profiles = emptyList(),
                currentProfile = null
            )
        
        currentProfile = manager.currentProfile
        val profiles = manager.allProfiles?.toList() ?: emptyList()
        
        return ProfilesResult(
            status = StatusCodes.SUCCESS,
            profiles = profiles,
            currentProfile = currentProfile
        )
    }
    
    override suspend fun refreshProfiles(): Status {
        return waitForGameUserManager()?.refreshProfiles()
            ?: StatusCodes.NO_GAME_USER_MANAGER
    }
    
    override suspend fun createAutoLoginToken(): AuthResult {
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return AuthResult(ResultStatus.Unknown, null)
        
        return SessionTransferRequest(
            userAgent, 
            SessionTransferType.ACCOUNT_LITE_SESSION_TRANSFER
        ).execute()
    }
    
    override fun getGameAppVersion(context: android.content.Context): String {
        return ContextUtils.getAppVersion(context) ?: decodeString("")
    }
    
    override fun getGameAppBuildVersion(context: android.content.Context): String? {
        return ContextUtils.getBuildVersion(context)
    }
    
    override suspend fun getCurrentGameTitle(): String? {
        currentGameTitle?.let { return it }
        
        val platformImpl = NetflixPlatformProvider.netflixPlatform
            ?: return null
        
        val serviceLocator = platformImpl.serviceLocator ?: return null
        
        val gameAgent = requireNotNull(serviceLocator.getAgent(GameAgent::class.java)) {
            decodeString("")
        } as GameAgent
        
        val nfgAgent = gameAgent as NfgAgent
        
        return nfgAgent.fetchIfMissing()?.title?.also {
            currentGameTitle = it
        }
    }
    
    override suspend fun getEsn(): String {
        val drmAgent = NetflixPlatformProvider.waitForAgent(DrmCallbacks::class.java)
        return (drmAgent as DrmAgent?)?.drmSession?.esn ?: ""
    }
    
    override fun getNgpUserVersion(): String {
        return decodeString("")
    }
    
    override fun clear() {
        currentProfile = null
    }
    
    companion object : BaseLogger(initLabel()) {
        const val TAG = ""
    }
}

private fun initLabel(r: Boolean = false): String {
    return if (r) initLabel() else decodeString("")
}
