package app.logging2

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import config.CaptureSettings
import config.CaptureType
import perf.sampling.GaugeCapture
import qoe.SessionComponent

/**
 * The sampled performance captures of a QoE session: they sample while the session is resumed; a pause stops
 * them and logs what they gathered.
 */
class SyncResponse(
    val context: Context,
    val netflixPlatform: NetflixPlatform,
    val components: List<SessionComponent>,
) : SessionComponent {
    override fun resume() = components.forEach { it.resume() }

    override fun pause() = components.forEach { it.pause() }

    /** One gauge capture of the metrics reader. */
    class Capture(type: CaptureType) : SessionComponent {
        val capture = GaugeCapture(type, CaptureSettings(emptyList<Any>()), handlerProvider, 1000L) { MetricsManager.read(type) }

        override fun resume() = capture.start()

        override fun pause() {
            capture.stop()
            if (capture.hasData()) Log.d("nf_qoe", "${capture.captureType}: ${capture.snapshot()}")
        }
    }

    companion object {
        private val handlerProvider by lazy { HandlerThreadProvider("nf_qoe") }

        // The configuration's CPU, battery, memory and frame-rate percentages, in this order; the captures
        // measure CPU, threads and memory, and none measures frame rate.
        fun friendsComponent(): SessionComponent = Capture(CaptureType.cpu)
        fun searchComponent(): SessionComponent = Capture(CaptureType.threads)
        fun blockComponent(): SessionComponent = Capture(CaptureType.memory)
        fun achievementsComponents(): List<SessionComponent> = emptyList()
    }
}
