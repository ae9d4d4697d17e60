/*
 * Checks that performance samples taken while a navigation level is active are reported as one
 * SystemPerformanceTraceReported event when Logger moves to the next level. The test installs a
 * sender that keeps every event, then starts MetricsManager and a login session. It then advances
 * the memory collector's handler thread by six seconds so sampling runs.
 */
package app.logging2

import app.metrics.CaptureType
import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.cl.model.event.session.NavigationLevel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import perf.sampling.CaptureTimer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PerformanceMetricsTest {
    private val events = ArrayList<JSONObject>()

    private fun traces(): List<JSONObject> {
        Logger.flush()
        // Flushing first makes all queued events reach the capturing sender before filtering.
        return events.filter { it.getString("type") == "SystemPerformanceTraceReported" }
    }

    @Test
    fun metricsSampledOnALevelAreReportedWhenItIsLeftAndOnlyThen() {
        Logger.init(object : EventSender {
            override fun sendEnvelope(envelope: LoggingEnvelope) {
                val batch = envelope.toJSONObject().getJSONArray("events")
                for (i in 0 until batch.length()) events.add(batch.getJSONObject(i))
            }
        }, null)
        MetricsManager.start()
        Logger.startSession(NavigationLevel(AppView.login))
        val handler = ((MetricsManager.collectors[CaptureType.memory] as CaptureTimer).handlerProvider as HandlerThreadProvider).handler
        // Robolectric's paused looper runs only what idleFor lets through; six seconds of
        // simulated time lets samples be taken.
        shadowOf(handler.looper).idleFor(Duration.ofSeconds(6))

        Logger.startSession(NavigationLevel(AppView.profilesGate))
        val data = traces().single().getJSONObject("data")
        // The report names the level that was left, not the one just entered.
        assertEquals("login", data.getString("view"))
        assertTrue(data.getJSONObject("memory").getDouble("javaHeapKb") > 0)
        assertTrue(data.getJSONObject("threads").getDouble("threads") >= 1)

        // The samples were reset with the report: a level left before any new sample reports nothing.
        Logger.startSession(NavigationLevel(AppView.webView))
        assertEquals(1, traces().size)
    }
}
