/*
 * Reverses a per-character XOR against a key table that is built on first use and cached in
 * xorTable for later xorDecode calls.
 */
package app.unblock

object UnblockEffect {
    @JvmField
    var xorTable: CharArray? = null

    // Decodes text that was XORed against a generated key table.
    fun xorDecode(inputText: String): String {
        var table = xorTable
        if (table == null) {
            table = buildXorTable()
        }

        val result = CharArray(inputText.length)
        for (i in inputText.indices) {
            result[i] = (inputText.get(i).code xor table.get(i).code).toChar()
        }
        return String(result)
    }

    private fun buildXorTable(): CharArray {
        // An input longer than these 32767 entries makes xorDecode throw at table.get. Every
        // stored key stays within 0..62 because of the modulo.
        val table = CharArray(32767)
        xorTable = table

        var key = 3
        for (i in table.indices) {
            key = (key + (key xor i) + 17) % 63
            table.set(i, key.toChar())
        }

        return table
    }
}
