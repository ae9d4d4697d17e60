/*
 * Pairs a label with a click callback for a secondary action. Its companion keeps a lazily built
 * XOR key table that decode applies character by character.
 */
package ui.hawkins.actions

data class HawkinsSecondaryAction(val text: String, val onClick: () -> Unit) {

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Builds an XOR key table on first use and XORs each character of s with it.
        @JvmStatic
        fun decode(s: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var key = 3
                for (index in 0 until 32767) {
                    // Key never goes negative, so every entry stays within 0..62; with 78 added,
                    // entry 0 is (3 + 3 + 78) % 63 = 21.
                    key = (key + (key xor index) + 78) % 63
                    decodeTable!![index] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in s.indices) {
                result[index] = result[index] + (chars[index].code xor decodeTable!![index].code)
            }
            return String(result)
        }
    }
}
