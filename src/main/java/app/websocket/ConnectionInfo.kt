/*
 * Records the status and timing of one connection attempt, with counters and flags that callers
 * update. Equality and hash use only the status, so two records with the same status compare equal
 * whatever their times or counts.
 */
package app.websocket

import app.core.Defaults

class ConnectionInfo(status: ConnectionStatus = ConnectionStatus.IDLE) {
    var status: ConnectionStatus = status
    /**
     * The start is taken from the elapsed-realtime clock when the record is made; while endTime is
     * still 0, elapsedTime() returns minus this value.
     */
    var startTime: Long = Defaults.instance.elapsedRealtime()
    var endTime: Long = 0
    var attempts = 0
    var failureCount = 0
    var active = true
    var connected = false

    companion object {
        private lateinit var toStringPrefix: String

        @JvmStatic
        fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            toStringPrefix = NetworkStateCallback.decodeString("")
        }

        init {
            initStrings(false)
        }
    }

    /**
     * FAILED and CLOSED count as finished; any other status does not.
     */
    fun isFinished(): Boolean {
        return status == ConnectionStatus.FAILED || status == ConnectionStatus.CLOSED
    }

    /**
     * Only the failure count and active flag are cleared; status, attempts, connected and both
     * times are kept.
     */
    fun reset() {
        failureCount = 0
        active = true
    }

    fun elapsedTime(): Long {
        return endTime - startTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionInfo) return false
        return this.status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "$toStringPrefix$status)"
    }
}
