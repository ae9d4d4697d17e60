/*
 * An error-state icon slot. Its companion turns an encoded string back into text by XORing each
 * char with a key table that is built once and then cached. The step here adds 15, where
 * RetryPolicy2's adds 30, so the two tables differ.
 */
package app.textfield

class ErrorIcon(supportingText: String) : IconSlot2(supportingText) {

    companion object {

        @JvmField
        var keyTable: CharArray? = null

        // Builds the key table once, then XORs each char of the input with it
        @JvmStatic
        fun decodeString(s: String): String {
            val length = 32767
            var currentKey = 3
            val table = keyTable
            val tbl = if (table == null) {
                val newTable = CharArray(length)
                for (i in 0 until length) {
                    // Each key stays in 0..62, so only the low six bits of an input char change.
                    currentKey = (currentKey + (currentKey xor i) + 15) % 63
                    newTable[i] = currentKey.toChar()
                }
                keyTable = newTable
                newTable
            } else table
            val outArr = CharArray(s.length)
            val inArr = s.toCharArray()
            // An input longer than 32767 chars throws ArrayIndexOutOfBoundsException at tbl[i].
            for (i in s.indices) {
                outArr[i] = (inArr[i].code xor tbl[i].code).toChar()
            }
            return String(outArr)
        }
    }
}
