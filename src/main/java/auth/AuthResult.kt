package auth

import status.ResultStatus

/** A token request's outcome: its status and, when Ok, the token. */
data class AuthResult(val status: ResultStatus, val token: String?)
