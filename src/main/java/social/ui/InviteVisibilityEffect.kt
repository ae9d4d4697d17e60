/*
 * Turns an encoded string into text by combining each character with a position-based entry from a
 * table that is built on the first call.
 */
package social.ui

private var decodeTable: CharArray? = null

fun decode(s: String): String {
    var table = decodeTable
    // The lookup table is built once, on first use
    if (table == null) {
        val newTable = CharArray(32767)
        decodeTable = newTable
        var k = 3
        for (i in 0..32766) {
            k = (k + (k xor i) + 91) % 63
            newTable[i] = k.toChar()
        }
        table = newTable
    }
    val resultChars = CharArray(s.length)
    val chars = s.toCharArray()
    // resultChars starts zeroed, so each output char is the input char XOR the table entry at the
    // same index. Inputs longer than 32767 characters overrun the table.
    for (i in s.indices) {
        resultChars[i] = (resultChars[i].code + (chars[i].code xor table[i].code)).toChar()
    }
    return String(resultChars)
}
