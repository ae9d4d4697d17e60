package logging

/** A companion's log tag, read as `logTag`. */
open class LogTagHolder(val logTag: String)
