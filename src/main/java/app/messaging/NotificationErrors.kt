package app.messaging

// The errors of a push-token call, as the notifications service names them.

/** Registration timed out. */
object RegisterTimeoutError

/** Revocation timed out. */
object RevokeTimeoutError

/** Registration could not get the GraphQL repository: the network client failed to start. */
data class AppConfigStore(val cause: Throwable)

/** Revocation could not get the GraphQL repository: the network client failed to start. */
data class ReportButton(val cause: Throwable)

/** The server refused or failed the registration: the status code's value and message. */
data class RegisterServerError(val code: Int, val message: String?)

/** The server refused or failed the revocation: the status code's value and message. */
data class RevokeServerError(val code: Int, val message: String?)
