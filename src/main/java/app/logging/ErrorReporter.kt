package app.logging

import errorreport.ServerErrorReporter

/** Reports an exception that the SDK handled as a CL error event. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) = ServerErrorReporter.instance.reportError(error.toString())
}
