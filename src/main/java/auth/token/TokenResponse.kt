/*
 * Carries the outcome of a token request: a status, a trace id, an optional renewed access token,
 * an ngp token with its expiry in epoch seconds, and optional limit or denied errors. The
 * companion's decode produces text by XORing each character with an entry of a table that it
 * builds on first use. Each loadStrings here uses decode to fill the labels and prefixes that the
 * toString methods read. ProfileConverter and StatusError also call this decode, so they share one
 * table.
 */
package auth.token

import com.netflix.mediaclient.android.app.Status
import formatting.ObjectFieldFormatter

data class TokenResponse(
    val status: Status,
    val traceId: String?,
    val renewedAccessToken: String? = null,
    val ngpToken: String? = null,
    val limitError: LimitError? = null,
    val deniedError: DeniedError? = null,
    val ngpTokenExpiryEpochSeconds: Double? = null
) : AuthResult() {

    /**
     * Each value is followed by the label of the next field, and deniedError is followed by
     * expiryLabel. A null field is appended as the text "null".
     */
    override fun toString(): String = buildString {
        append(toStringPrefix)
            .append(status).append(statusLabel)
            .append(traceId).append(traceIdLabel)
            .append(renewedAccessToken).append(renewedTokenLabel)
            .append(ngpToken).append(ngpTokenLabel)
            .append(limitError).append(limitErrorLabel)
            .append(deniedError).append(expiryLabel)
            .append(ngpTokenExpiryEpochSeconds).append(')')
    }

    data class LimitError(
        val reason: String?,
        val localizedMessage: String?
    ) {
        companion object {
            private lateinit var reasonLabel: String
            private lateinit var toStringPrefix: String

            init {
                loadStrings(false)
            }

            @JvmStatic
            fun loadStrings(reload: Boolean) {
                if (reload) {
                    loadStrings(false)
                }
                reasonLabel = decode("")
                toStringPrefix = decode("")
            }
        }

        /**
         * The reason is followed by reasonLabel, and appendAndClose then adds localizedMessage and
         * ')'.
         */
        override fun toString(): String = ObjectFieldFormatter.appendAndClose(
            StringBuilder(toStringPrefix).append(reason).append(reasonLabel),
            localizedMessage,
            ')'
        )
    }

    /**
     * Unlike LimitError.reason, action is non-null, so it never prints as "null".
     */
    data class DeniedError(
        val action: String,
        val localizedMessage: String?
    ) {
        companion object {
            private lateinit var actionLabel: String
            private lateinit var actionParamName: String
            private lateinit var toStringPrefix: String

            init {
                loadStrings(false)
            }

            @JvmStatic
            fun loadStrings(reload: Boolean) {
                if (reload) {
                    loadStrings(false)
                }
                actionLabel = decode("")
                actionParamName = decode("")
                toStringPrefix = decode("")
            }
        }

        override fun toString(): String = ObjectFieldFormatter.appendAndClose(
            StringBuilder(toStringPrefix)
                .append(action).append(actionLabel),
            localizedMessage,
            ')'
        )
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        private lateinit var limitErrorLabel: String
        private lateinit var statusLabel: String
        internal lateinit var statusParamName: String
        private lateinit var traceIdLabel: String
        private lateinit var renewedTokenLabel: String
        private lateinit var ngpTokenLabel: String
        private lateinit var expiryLabel: String
        private lateinit var toStringPrefix: String

        init {
            loadStrings(false)
        }

        /**
         * Decodes an obfuscated string constant by XOR with a generated table.
         */
        @JvmStatic
        fun decode(encoded: String): String {
            // The table has 32767 entries and each character position reads the entry at the same
            // index, so inputs must be at most 32767 characters long.
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous value and the index. Since value stays
                    // non-negative and is reduced mod 63, every entry lies in 0..62.
                    value = (value + (value xor index) + 107) % 63
                    decodeTable!![index] = value.toChar()
                }
            }
            val decoded = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (index in encoded.indices) {
                // decoded starts as NUL characters, so adding the XOR result simply stores it. The
                // same input therefore always gives the same output.
                decoded[index] = decoded[index] + (chars[index].code xor decodeTable!![index].code)
            }
            return String(decoded)
        }

        @JvmStatic
        fun loadStrings(reload: Boolean) {
            if (reload) {
                loadStrings(false)
            }
            limitErrorLabel = decode("")
            statusLabel = decode("")
            traceIdLabel = decode("")
            renewedTokenLabel = decode("")
            ngpTokenLabel = decode("")
            expiryLabel = decode("")
            // Unlike the other labels, statusParamName is internal, so other classes in the module
            // can read it.
            statusParamName = decode("")
            toStringPrefix = decode("")
        }
    }

}
