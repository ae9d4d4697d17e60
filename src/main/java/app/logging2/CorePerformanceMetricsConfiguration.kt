/*
 * Bundles a capture type, an untyped exclusion list, an interval in milliseconds and the listener
 * that receives the metrics.
 */
package app.logging2

import app.metrics.CaptureType
import app.metrics.MetricsListener

data class CorePerformanceMetricsConfiguration(
    val captureType: CaptureType,
    val exclusions: List<*>,
    val intervalMs: Long,
    val listener: MetricsListener
)
