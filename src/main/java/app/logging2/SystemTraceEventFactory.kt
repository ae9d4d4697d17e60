/*
 * Builds a system performance trace event by passing the JSON payload, optional session id and
 * measurement id straight to its constructor.
 */
package app.logging2

import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import org.json.JSONObject

class SystemTraceEventFactory : TraceEventFactory {
    override fun createTrace(data: JSONObject, sessionId: Long?, measurementId: Long): SystemPerformanceTraceReported {
        return SystemPerformanceTraceReported(data, sessionId, measurementId)
    }
}
