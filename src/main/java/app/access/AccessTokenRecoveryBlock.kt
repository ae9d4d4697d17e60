package app.access

/** Receives the error of a player request that it logs as a client event. */
interface AccessTokenRecoveryBlock {
    fun logRequestError(errorCode: Int, errorName: String, detailedError: String)
}
