package errorreport

/** Reports an error that the SDK met. */
interface ErrorReporter {
    fun reportError(message: String)
}
