package app.userinit

/** Hidden-string decoder of the start code; the strings are stripped, so it returns its input. */
object RequestNgpLogoutContinuation {
    @JvmStatic
    fun decode(value: String): String = value
}
