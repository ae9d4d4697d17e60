package perf.sampling

import app.logging2.HandlerProvider
import config.CaptureSettings
import config.CaptureType

/** Samples a set of named gauges every delayMillis; names in the settings' exclusions are left out. */
class GaugeCapture(
    captureType: CaptureType,
    captureSettings: CaptureSettings?,
    handlerProvider: HandlerProvider,
    delayMillis: Long,
    private val read: () -> Map<String, Double>
) : CaptureTimer(captureType, captureSettings, handlerProvider, delayMillis) {
    override fun sample() {
        for ((name, value) in read()) {
            if (captureSettings?.exclusions?.contains(name) != true) record(name, value)
        }
    }
}
