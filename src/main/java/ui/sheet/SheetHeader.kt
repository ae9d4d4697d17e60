/*
 * Immutable sheet header pairing text with a TextAlignment, with value equality from the data
 * class. Its companion holds the same lazily cached XOR string decoder as the other decode
 * helpers.
 */
package ui.sheet

data class SheetHeader(
    val text: String,
    val textAlignment: TextAlignment
) {

    /**
     * Prints the HawkinsSheetHeader label, not the class name. equals, hashCode and copy stay
     * generated.
     */
    override fun toString(): String {
        return "HawkinsSheetHeader(text=" + text + ", textAlignment=" + textAlignment + ")"
    }

    companion object {
        @JvmField
        var _decodeTable : CharArray? = null

        @JvmStatic
        fun decode(update: String): String {
            var table = _decodeTable
            if (table == null) {
                table = CharArray(0x7FFF)
                _decodeTable = table
                var hash = 3
                // xor key table, built once on first use
                for (i in table.indices) {
                    hash = ((hash xor i) + hash + 64) % 0x3F
                    table[i] = hash.toChar()
                }
            }
            val input = update.toCharArray()
            val output = CharArray(input.size)
            for (i in input.indices) {
                val mask = input[i].toInt().xor(table[i].toInt())
                output[i] = (output[i].toInt() + mask).toChar()
            }
            return String(output)
        }
    }
}
