package drm.error

/** The hidden strings' decoder: returns its input. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s
}
