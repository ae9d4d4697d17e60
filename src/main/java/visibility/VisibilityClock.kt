package visibility

import android.os.SystemClock

/** Counts the time the SDK's UI has been visible, over all the visible spans of a session. */
class VisibilityClock {
    private var since = 0L
    var visibleMillis = 0L
        private set

    fun start() {
        since = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (since != 0L) visibleMillis += SystemClock.elapsedRealtime() - since
        since = 0L
    }
}
