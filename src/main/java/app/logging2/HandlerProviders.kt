package app.logging2

import android.os.Handler
import android.os.HandlerThread

/** Gives the handler that performance captures run on. */
interface HandlerProvider

class HandlerThreadProvider(name: String) : HandlerProvider {
    val handler: Handler = Handler(HandlerThread(name).apply { start() }.looper)
}

/** Makes the CL event that carries a performance trace. */
interface TraceEventFactory {
    fun createTrace(data: org.json.JSONObject, sessionId: Long?, measurementId: Long): com.netflix.cl.model.event.Event
}
