/*
 * Passes each connection event to every listener in a synchronized list. Each pass holds the
 * list's own lock, so listeners added or removed through the list wait until the pass finishes.
 */
package app.websocket

import java.util.Collections

/**
 * Listener that dispatches events to all registered listeners.
 */
class CompositeListener : ConnectionListener {

    val listeners: MutableList<ConnectionListener> = Collections.synchronizedList(mutableListOf())

    override fun onMessage(text: String): Boolean {
        synchronized(listeners) {
            for (listener in listeners) {
                // The first listener that returns true claims the message, and later listeners
                // never see it; false means no listener claimed it.
                if (listener.onMessage(text)) return true
            }
        }
        return false
    }

    override fun onClose() {
        synchronized(listeners) {
            for (listener in listeners) listener.onClose()
        }
    }

    override fun onStatusChanged(info: ConnectionInfo) {
        synchronized(listeners) {
            for (listener in listeners) listener.onStatusChanged(info)
        }
    }

    override fun isActive(): Boolean {
        synchronized(listeners) {
            // This stops at the first active listener.
            return listeners.any { it.isActive() }
        }
    }
}
