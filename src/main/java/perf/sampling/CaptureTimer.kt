/*
 * Base for periodic samplers that keep named running statistics and expose their averages. start
 * posts a SamplingRunnable to the provider's handler; it calls sample() and reposts itself every
 * delayMillis until stop removes it. record feeds values into a CaptureStats per name, created on
 * first use, and snapshot reads the averages back. handlerProvider must be a
 * HandlerThreadProvider, or start and stop throw on the cast.
 */
package perf.sampling

import android.os.Build
import android.text.TextUtils
import app.logging2.HandlerProvider
import app.logging2.HandlerThreadProvider
import capture.CaptureBase
import config.CaptureSettings
import config.CaptureType
import stats.CaptureStats

abstract class CaptureTimer(
    captureType: CaptureType,
    captureSettings: CaptureSettings?,
    val handlerProvider: HandlerProvider,
    val delayMillis: Long
) : CaptureBase(captureType, captureSettings) {
    val captures = LinkedHashMap<String, CaptureStats>()
    val updater = SamplingRunnable(this)

    override fun hasData() : Boolean {
        if (captures.isEmpty())
            return false
        captures.forEach {
            if (it.value.hasData())
                return true
        }
        return false
    }

    override fun reset() {
        // SamplingGuard.check runs unless the build fingerprint is "robolectric".
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT))
            SamplingGuard.check()

        // Names are kept and only the values are cleared. The extreme min and max starting points
        // sit above and below any real sample.
        captures.forEach {
            val capture = it.value
            capture.sum = 0.0
            capture.count = 0.toLong()
            capture.minValue = Double.MAX_VALUE
            capture.maxValue = -Double.MAX_VALUE
        }
    }

    final override fun start() {
        // The flag stops a second post, which would start a second self-reposting chain.
        if (!started) {
            started = true
            (handlerProvider as HandlerThreadProvider).handler.post(updater)
        }
    }

    /**
     * removeCallbacks runs even when not started, so any pending post is cleared either way.
     */
    final override fun stop() {
        if (started)
            started = false
        (handlerProvider as HandlerThreadProvider).handler.removeCallbacks(updater)
    }

    /**
     * Only captures with data appear, in first-recorded name order, each mapped to its average.
     */
    final override fun snapshot(): LinkedHashMap<String, Double> {
        val snapshot = LinkedHashMap<String, Double>()
        captures.forEach {
            if (it.value.hasData()) {
                snapshot[it.key] = it.value.average()
            }
        }
        return snapshot
    }

    fun record(captureName: String, value: Double) {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT))
            SamplingGuard.check()

        // A new name gets its CaptureStats inserted before the first sample is added.
        var capture: CaptureStats? = captures[captureName]
        if (capture == null) {
            capture = CaptureStats(captureName, false)
            captures[captureName] = capture
        }
        capture.addSample(value)
    }

    companion object
}
