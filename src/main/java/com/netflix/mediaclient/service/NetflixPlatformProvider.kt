package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.GameAppContext
import java.util.UUID

/** Holds the one platform of the process. */
object NetflixPlatformProvider {
    @Volatile
    private var platform: NetflixPlatform? = null

    /** This run of the game, as the client logs name it. */
    @JvmStatic
    @get:JvmName("gamePlaySessionIdValue")
    val gamePlaySessionId: String = UUID.randomUUID().toString()

    @JvmStatic
    @get:JvmName("netflixPlatformValue")
    val netflixPlatform: NetflixPlatform?
        get() = platform

    @JvmStatic
    fun getNetflixPlatform(): NetflixPlatform? = platform

    @JvmStatic
    fun getGamePlaySessionId(): String = gamePlaySessionId

    @JvmStatic
    @Synchronized
    fun getOrCreateNetflixPlatform(context: GameAppContext): NetflixPlatform =
        platform ?: NetflixPlatform(context).also { platform = it }
}
