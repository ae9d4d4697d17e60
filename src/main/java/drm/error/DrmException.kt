/*
 * A Throwable for DRM failures. Its companion fills two check strings from
 * RetryPolicy2.decodeString when the companion is first initialized.
 */
package drm.error

class DrmException : Throwable {
    constructor(msg: String) : super(msg)
    constructor(msg: String, cause: Throwable) : super(msg, cause)

    companion object {

        lateinit var messageCheckText: String
        lateinit var causeCheckText: String

        init {
            reset(false)
        }

        @JvmStatic
        fun reset(twice: Boolean) {
            // Passing true runs the assignments one extra time, which leaves the same values.
            if (twice) reset(false)
            messageCheckText = RetryPolicy2.decodeString("")
            causeCheckText = RetryPolicy2.decodeString("")
        }
    }
}
