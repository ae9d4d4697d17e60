package com.netflix.games

import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.GameAppContext
import core.ApplicationHolder

/**
 * The SDK's entry point for a game. App Startup creates the one instance
 * (NetflixSdkInitializer.create -> getInstanceInternal); the game then calls [getInstance].
 */
class NetflixGames private constructor() {

    /** The SDK's platform, made and started with this instance: its agents, then AppInitializer. */
    val platform: NetflixPlatform =
        NetflixPlatformProvider.getOrCreateNetflixPlatform(GameAppContext.from(ApplicationHolder.application))
            .also { it.initialize() }

    companion object {
        @Volatile
        private var instance: NetflixGames? = null

        /** The instance that the SDK's start made. */
        @JvmStatic
        fun getInstance(): NetflixGames =
            instance ?: throw IllegalStateException("NetflixGames is used before the SDK has started")

        /** Makes the instance once; called by the SDK's start. */
        @JvmStatic
        fun getInstanceInternal(): NetflixGames =
            instance ?: synchronized(this) {
                instance ?: NetflixGames().also { instance = it }
            }
    }
}
