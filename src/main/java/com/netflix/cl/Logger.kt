package com.netflix.cl

import com.netflix.mediaclient.Log

/** The client-logging event logger: events are logged, contexts are kept until replaced. */
object Logger {
    private val contexts = LinkedHashMap<Class<*>, Any>()

    @Synchronized
    fun addContext(context: Any?) {
        if (context != null) contexts[context.javaClass] = context
    }

    @Synchronized
    fun logEvent(event: Any?) {
        Log.info("nf_cl", "%s %s", event, contexts.values)
    }
}
