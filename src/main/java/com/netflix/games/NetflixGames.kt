package com.netflix.games

/**
 * The SDK's entry point for a game. App Startup creates the one instance
 * (NetflixSdkInitializer.create -> getInstanceInternal); the game then calls [getInstance].
 */
class NetflixGames private constructor() {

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
