package app.logging2

import com.netflix.cl.model.NetworkCallEvent

/** Start times (in microseconds) and finished network calls of one traced user action. */
class TraceSession {
    val startTimes = HashMap<String, Long>()
    val durations = HashMap<String, Long>()
    val networkCallEvents = HashMap<String, MutableList<NetworkCallEvent>?>()

    fun startEvent(name: String) {
        startTimes[name] = nowMicros()
    }

    fun endEvent(name: String) {
        startTimes[name]?.let { durations[name] = nowMicros() - it }
    }

    companion object {
        const val logTag = "nf_trace_session"

        fun nowMicros(): Long = System.currentTimeMillis() * 1000
    }
}
