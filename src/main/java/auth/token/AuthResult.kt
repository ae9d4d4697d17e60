package auth.token

/** The outcome of the server's check-access call: a [TokenResponse] or a [StatusError]. */
sealed class AuthResult
