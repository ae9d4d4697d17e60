package app.drm.backoff

/** Checks on the values an MSL error response hands back for a retry. */
object BackoffPolicyCheck {
    /** A key-set id named for a new license request; an empty one cannot be asked for. */
    @JvmStatic
    fun isValidMessageId(messageId: String?): Boolean = !messageId.isNullOrEmpty()
}
