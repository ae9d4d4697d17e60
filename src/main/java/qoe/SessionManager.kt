/*
 * Keeps a list of components and a resumed flag, fanning resume and pause out to all of them under
 * the manager's lock.
 */
package qoe

import android.content.Context

/** The QoE session: resumes and pauses every registered component together. */
class SessionManager(val context: Context) {
    private val components = mutableListOf<SessionComponent>()
    var resumed = false
        private set

    @Synchronized
    fun register(component: SessionComponent) {
        components += component
        // A late registration starts at once, so it matches the running session.
        if (resumed) component.resume()
    }

    @Synchronized
    fun resume() {
        if (resumed) return
        resumed = true
        components.forEach { it.resume() }
    }

    @Synchronized
    fun pause() {
        if (!resumed) return
        resumed = false
        components.forEach { it.pause() }
    }
}
