package app.core

import android.os.SystemClock

/** The platform's clock, one instance. */
class Defaults private constructor() {
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {
        @JvmField
        val instance = Defaults()
    }
}
