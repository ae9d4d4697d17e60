package com.netflix.cl.model.event

import com.netflix.cl.model.Record

/** A CL event, queued by Logger.logEvent and sent in the next envelope. */
abstract class Event(names: String, vararg values: Any?) : Record(names, *values)
