package app.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.event.Event

/** Hands events to the CL logger. */
open class ClEventLogger {
    open fun logEvent(event: Event): Long = Logger.logEvent(event)
}
