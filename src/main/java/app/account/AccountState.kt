/*
 * Holds the outcome of an account request as a status paired with optional account data, and its
 * companion supplies the string-decoding extension used throughout the package. The decoder builds
 * one shared key table on its first call and reuses it afterwards. Companion initialization then
 * fills the tag and message fields that toString prints.
 */
package app.account

import model.AccountData
import com.netflix.mediaclient.android.app.Status

data class AccountState constructor(
    val status: Status,
    val accountData: AccountData?,
) {
    companion object {
        @JvmField
        var decodeKey: CharArray? = null

        // Decodes a string against a key table that is built on first use.
        @JvmStatic
        fun String.decryptString(): String {
            // The table is built once and kept in decodeKey, so later calls skip this loop; each
            // entry comes from a running value reduced modulo 63.
            if (decodeKey == null) {
                val table = CharArray(Short.MAX_VALUE.toInt())
                decodeKey = table
                var value: Int = 3
                for (i in 0 until Short.MAX_VALUE.toInt()) {
                    value = (value + (value xor i) + 38) % 63
                    table.set(i, value.toChar())
                }
            }
            val key = decodeKey!!

            val length = this.length
            val encodeKey = this.toCharArray()
            val output = CharArray(length)
            for (i in 0 until length) {
                // Output slots start at zero, so each result char is just the input char XORed
                // with the table entry at the same position.
                output[i] = (output[i].code + (encodeKey[i].code xor key.get(i).code)).toChar()
            }

            return String(output)
        }

        private var logPrefix = ""
        private var logTag = ""
        private var errorMessage = ""

        @Suppress("unused")
        fun initStrings(doReset: Boolean) {
            // With doReset true, the false path runs first and the same assignments then run
            // again, so the recursion is at most one level deep.
            if (doReset) {
                initStrings(false)
            }
            logPrefix = "".decryptString()
            logTag = "".decryptString()
            errorMessage = "".decryptString()
        }

        /**
         * This block runs after the field initializers above it, so the assigned strings are not
         * overwritten by their declared defaults; moving it above those declarations would reset
         * them.
         */
        init {
            initStrings(false)
        }
    }

    override fun toString(): String {
        return "$logTag$status$errorMessage$accountData)"
    }
}
