package capture

import config.CaptureSettings
import config.CaptureType

/** A performance capture: started and stopped with the collection, sampled while it runs. */
abstract class CaptureBase(val captureType: CaptureType, val captureSettings: CaptureSettings?) {
    var started = false

    abstract fun hasData(): Boolean
    abstract fun reset()
    abstract fun start()
    abstract fun stop()
    abstract fun snapshot(): Map<String, Double>
    abstract fun sample()
}
