/*
 * Gives callers the device clocks through one shared object: uptime since boot, wall-clock
 * milliseconds, and that wall time as text.
 */
package app.core

import android.os.SystemClock

/** The platform's clock, one instance. */
class Defaults private constructor() {
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    fun currentTime(): Long = System.currentTimeMillis()
    /**
     * Instant.toString gives ISO-8601 in UTC, whatever the device's time zone.
     */
    fun nowString(): String = java.time.Instant.ofEpochMilli(currentTime()).toString()

    /**
     * All three fields hold the same object, so every name reads the same clocks.
     */
    companion object {
        @JvmField
        val instance = Defaults()
        @JvmField
        val timeSource = instance
        @JvmField
        val timeProvider = instance
    }
}
