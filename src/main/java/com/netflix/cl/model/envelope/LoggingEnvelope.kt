package com.netflix.cl.model.envelope

import org.json.JSONArray
import org.json.JSONObject

/** A batch of CL events with the contexts that held when it was flushed. */
class LoggingEnvelope(private val contexts: List<JSONObject>, private val events: List<JSONObject>) {
    fun getNumberOfEvents(): Int = events.size

    fun toJSONObject(): JSONObject = JSONObject()
        .put("time", System.currentTimeMillis())
        .put("contexts", JSONArray(contexts))
        .put("events", JSONArray(events))
}
