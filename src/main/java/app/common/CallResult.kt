package app.common

/** The outcome of a call that returns no SDK result: its value or its failure. */
class CallResult(val value: Any?, val failure: Throwable? = null)
