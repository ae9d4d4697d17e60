package app.logging

/** Base of a class that logs under its own tag. */
open class BaseLogger(val logTag: String = "")
