/*
 * Decodes strings by XOR-ing each character with the matching character of a shared key stream,
 * which is built lazily into xorKey.
 */
package app.deviceid3

object XorStringDecoder {
    @JvmField
    var xorKey: CharArray? = null

    @JvmStatic
    fun decode(encoded: String): String {
        var key = xorKey
        // The key stream is built once, on first use.
        if (key == null) {
            val nextKey = CharArray(32767)
            xorKey = nextKey
            var k = 3
            for (q in 0 until 32767) {
                // Each key value depends on the previous value and its index; because k never goes
                // negative, the modulo keeps it between 0 and 62.
                k = (k + (k xor q) + 75) % 63
                nextKey[q] = k.toChar()
            }
            key = nextKey
        }

        // New char arrays start as zeros, so the addition below just stores xorChar.
        val decodedChars = CharArray(encoded.length)
        val i2 = 0
        val encodedArray = encoded.toCharArray()
        var idx = i2
        // The input must be no longer than the key stream, 32767 characters.
        while (idx < encoded.length) {
            val decodedChar = encodedArray[idx]
            val xorChar = decodedChar.toInt() xor key[idx].toInt()
            val combined = decodedChars[idx].toInt() + xorChar
            decodedChars[idx] = combined.toChar()
            idx++
        }

        return String(decodedChars)
    }
}
