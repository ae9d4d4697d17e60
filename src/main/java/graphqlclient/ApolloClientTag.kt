/*
 * Gives ApolloClientFactory's log calls the fixed tag ExampleApolloClient through BaseLogger. It
 * also holds a decode helper that XORs each character with a lazily built key table of 32767
 * entries.
 */
package graphqlclient

import app.logging.BaseLogger

/** Logger tag class for the ApolloClient factory. */
class ApolloClientTag : BaseLogger("ExampleApolloClient") {
    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /** Reverses the XOR string encoding using a lazily generated key table. */
        @JvmStatic
        fun decode(s: String): String {
            if (keyTable == null) {
                val table = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // Each step stays within 0 to 62. The +16 offset sets which sequence this
                    // table produces.
                    value = (value + (value xor index) + 16) % 63
                    table[index] = value.toChar()
                }
                keyTable = table
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // Positions beyond the table's length would overflow its index, so inputs are limited
            // to 32767 characters.
            for (i in s.indices) {
                result[i] = result[i] + (chars[i].code xor table[i].code)
            }
            return String(result)
        }
    }
}
