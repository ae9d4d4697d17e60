package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.GameAppContext
import java.util.UUID
import app.userinit.AgentBase
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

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

    /** The platform's agent or service of [type] once its start has ended; null when there is none or it failed. */
    suspend fun <T> waitForAgent(type: Class<T>): T? {
        val service = platform?.serviceLocator?.get(type) ?: return null
        if (service !is AgentBase) return service
        val ready = suspendCancellableCoroutine { continuation ->
            service.addListener(object : AgentReadyListener {
                override fun onReady(agent: Agent) = continuation.resume(true)

                override fun onFailed() = continuation.resume(false)
            })
        }
        return service.takeIf { ready }
    }

    @JvmStatic
    @Synchronized
    fun getOrCreateNetflixPlatform(context: GameAppContext): NetflixPlatform =
        platform ?: NetflixPlatform(context).also { platform = it }
}
