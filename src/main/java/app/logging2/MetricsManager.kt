/*
 * Samples CPU, memory and thread counts on a background handler thread. At each navigation-level
 * change it packs the samples into one JSON object and hands it to the reporter, which logs it as
 * a CL trace event. start hands this object to a session listener and a process lifecycle
 * observer. startCollection builds one capture per type the first time and restarts them
 * afterwards. trackLevel drains and resets the captures. The three configurations share one
 * reporter, so each level yields at most one event.
 */
package app.logging2

import android.os.Debug
import android.os.Process
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import app.metrics.CaptureType
import app.metrics.MetricsListener
import capture.CaptureBase
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import config.CaptureSettings
import org.json.JSONObject
import perf.sampling.GaugeCapture

/**
 * Collects performance metrics (CPU, memory, threads) while the app is in the foreground and reports them, per
 * navigation level, as a CL SystemPerformanceTraceReported event when the level is left.
 */
object MetricsManager {
    /**
     * Lazy, so the handler thread starts only when the first capture is built.
     */
    private val handlerProvider by lazy { HandlerThreadProvider("nf_perf") }
    private val traceFactory: TraceEventFactory = SystemTraceEventFactory()
    private var measurementId = 0L
    private var view: AppView? = null
    private var lastCpu = 0L to 0L
    /**
     * Events are numbered 1, 2, 3… per process. The session id is the current level's id, or null
     * when there is no level.
     */
    private val reporter = MetricsListener { data -> Logger.logEvent(traceFactory.createTrace(data, currentLevel?.id, ++measurementId)) }

    /**
     * CPU is sampled every 1000 ms, memory and threads every 5000 ms.
     */
    val primaryConfiguration = CorePerformanceMetricsConfiguration(CaptureType.cpu, emptyList<Any>(), 1000L, reporter)
    val secondaryConfiguration = CorePerformanceMetricsConfiguration(CaptureType.memory, emptyList<Any>(), 5000L, reporter)
    val tertiaryConfiguration = CorePerformanceMetricsConfiguration(CaptureType.threads, emptyList<Any>(), 5000L, reporter)
    val configurations = listOf(primaryConfiguration, secondaryConfiguration, tertiaryConfiguration)
    val collectors = LinkedHashMap<CaptureType, CaptureBase>()
    var collecting = false
    var currentLevel: NavigationLevel? = null

    /** Joins the metrics to the app's foreground and to the CL navigation levels; call on the main thread. */
    fun start() {
        Logger.addSessionListener(NavigationSessionListener(this))
        ProcessLifecycleOwner.get().lifecycle.addObserver(MetricsLifecycleObserver(this))
    }

    @Synchronized
    fun startCollection() {
        for (config in configurations) {
            // getOrPut builds a type's capture once; later calls only restart it.
            collectors.getOrPut(config.captureType) {
                GaugeCapture(config.captureType, CaptureSettings(config.exclusions), handlerProvider, config.intervalMs) { read(config.captureType) }
            }.start()
        }
        collecting = true
    }

    /** Reports what was collected on the level being left, then starts afresh. */
    @Synchronized
    fun trackLevel(level: NavigationLevel?, collecting: Boolean) {
        // The collecting parameter shadows the field, so the caller's value decides whether
        // anything is reported.
        if (!collecting || level == null) return
        val data = JSONObject().put("view", level.view?.name)
        for ((type, capture) in collectors) {
            if (capture.hasData()) data.put(type.name, JSONObject(capture.snapshot() as Map<*, *>))
            capture.reset()
        }
        // JSONObject.put with a null value stores nothing, so "view" is present only when the
        // level has a view. The event is sent only if some capture added data, for example a view
        // plus cpu gives length 2 > 1. distinct() turns the three shared listeners into one call.
        if (data.length() > (if (data.has("view")) 1 else 0)) configurations.map { it.listener }.distinct().forEach { it.onMetrics(data) }
    }

    fun onViewChanged(from: AppView?, to: AppView?) {
        view = to
    }

    internal fun read(type: CaptureType): Map<String, Double> = when (type) {
        CaptureType.cpu -> {
            // Wall and CPU time, both in milliseconds. Example: 1000 ms of wall time with 250 ms
            // of CPU time gives 25.0.
            val now = SystemClock.elapsedRealtime() to Process.getElapsedCpuTime()
            val (wall, cpu) = lastCpu
            lastCpu = now
            // The first read has a stored wall time of 0, so it only primes lastCpu and returns
            // nothing. A clock that has not advanced also returns nothing, which avoids dividing
            // by zero.
            if (wall == 0L || now.first <= wall) emptyMap() else mapOf("cpuPercent" to 100.0 * (now.second - cpu) / (now.first - wall))
        }
        CaptureType.memory -> Runtime.getRuntime().let {
            // Java heap in use is total minus free, in KB.
            mapOf("javaHeapKb" to (it.totalMemory() - it.freeMemory()) / 1024.0, "nativeHeapKb" to Debug.getNativeHeapAllocatedSize() / 1024.0)
        }
        // Thread.activeCount counts live threads in the calling thread's group.
        CaptureType.threads -> mapOf("threads" to Thread.activeCount().toDouble())
    }
}
