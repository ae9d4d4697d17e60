/*
 * Holds the outcome of a handle suggestion: status, the handle on success, a retry delay in
 * milliseconds and optional error text; toString prints it as Result(...).
 */
package app.identity

import app.identity.autohandle.HandleFetchResultCode

data class SetHandleResult(
    val status: HandleFetchResultCode,
    val handle: String? = null,
    val retryMs: Int = 0,
    // Describes the error, if any
    val errorDescription: String? = null
) {
    override fun toString(): String =
        "Result(status=$status, handle=$handle, retryMs=$retryMs, errorDescription=$errorDescription)"
}
