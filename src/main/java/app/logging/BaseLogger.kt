package app.logging

/** Base of the objects that carry a log tag for the SDK's log. */
open class BaseLogger(val logTag: String)
