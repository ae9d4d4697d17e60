package app.core

/** A holder of a log tag for its subclass. */
open class BaseLogger(@JvmField val tag: String)
