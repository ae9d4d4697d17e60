package x4

import app.auth.login.ServiceSource
import com.netflix.games.player.access.EventHandler
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the player-access handlers: the SDK's own and the game's. */
class PlayerEventDispatcher(var serviceSource: ServiceSource? = null) {
    val handlers = CopyOnWriteArrayList<EventHandler>()
    val eventHandlers = CopyOnWriteArrayList<EventHandler>()
    private val readyListeners = CopyOnWriteArrayList<Runnable>()

    fun addReadyListener(listener: Runnable) { readyListeners += listener }

    /** Tells whoever waits that the SDK is ready. */
    fun notifyReady() = readyListeners.forEach { it.run() }
}
