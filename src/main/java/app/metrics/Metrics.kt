package app.metrics

import org.json.JSONObject

typealias CaptureType = config.CaptureType

/** Receives the metrics of a navigation level when it is left. */
fun interface MetricsListener {
    fun onMetrics(data: JSONObject)
}
