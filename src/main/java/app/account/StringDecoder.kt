package app.account

/** The decoder of this package's hidden strings; missing, so a string stays as written. */
object StringDecoder {
    @JvmStatic
    fun decode(value: String): String = value
}
