package cookies

/** The two session cookies the server sets on MSL responses, kept for the next requests. */
object CheckPlayerAccessContinuation {
    private var first: String? = null
    private var second: String? = null

    /** The cookies kept, as a Cookie header. */
    @JvmStatic
    fun getCookies(): String? = listOfNotNull(first, second).joinToString("; ")

    /** The value of one cookie in a Cookie/Set-Cookie header, or null. */
    @JvmStatic
    fun getCookieValue(name: String, cookies: String?): String? =
        cookies?.split(';', ',')?.map { it.trim() }?.firstOrNull { it.startsWith("$name=") }?.substring(name.length + 1)

    @JvmStatic
    fun saveFirstCookie(value: String?) {
        first = value
    }

    @JvmStatic
    fun saveSecondCookie(value: String?) {
        second = value
    }
}
