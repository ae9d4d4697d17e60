/*
 * Turns encoded strings into text by XOR-ing each character with the table entry at the same
 * index; the table is built on first use. ProfileUpdateStep fills its log strings this way when it
 * is first accessed.
 */
package user.profile.sync

/**
 * Decodes the encoded strings used by the profile synchronization tasks.
 */
object ProfileFetchStep {
    /**
     * Stays null until the first decryptString call. After that every entry lies in 0 to 62,
     * because of the modulo 63.
     */
    var decryptionKey: CharArray? = null

    /**
     * Input must be at most 32767 characters long, since character i reads table entry i.
     */
    fun decryptString(str: String): String {
        if (decryptionKey == null) {
            decryptionKey = CharArray(32767)
            var prev = 3
            for (i in 0 until 32767) {
                prev = (prev + (prev xor i) + 39) % 63
                decryptionKey!![i] = prev.toChar()
            }
        }

        return String(
            str.toCharArray().mapIndexed { index, char ->
                (char.code xor decryptionKey!![index].code).toChar()
            }.toCharArray()
        )
    }

    /**
     * Log strings used after the account of a named profile has been fetched.
     */
    object ProfileUpdateStep {

        lateinit var failureLogPrefix: String
        lateinit var logTag: String
        lateinit var successLogPrefix: String


        init {
            initStrings(false)
        }

        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }
            failureLogPrefix = decryptString("")
            logTag = decryptString("")
            successLogPrefix = decryptString("")
        }
    }
}
