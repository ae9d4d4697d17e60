package app.logging2

import com.netflix.cl.model.NetworkCallEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** Times the named steps of one traced request (start times in microseconds) and keeps its network calls. */
class TraceSession {
    val startTimes = ConcurrentHashMap<String, Long>()
    val durations = ConcurrentHashMap<String, Long>()
    val networkCallEvents = ConcurrentHashMap<String, MutableList<NetworkCallEvent>>()

    fun startEvent(name: String) {
        startTimes[name] = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
    }

    fun endEvent(name: String) {
        val start = startTimes[name] ?: return
        durations[name] = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - start
    }

    companion object {
        const val logTag = "nf_trace"
    }
}
