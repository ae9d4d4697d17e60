/*
 * Rebuilds a string by XOR-ing each character with the key at the same index in a shared table.
 */
package games.social.log

public object StringCipher {
    @JvmField
    var _decodeTable : CharArray? = null

    @JvmStatic
    public fun decode(toDecode: String): String {
        var table = _decodeTable
        // Built on the first call and cached in _decodeTable. Inputs must not be longer than its
        // 0x7FFF entries.
        if (table == null) {
            table = CharArray(0x7FFF)
            _decodeTable = table
            var hash = 3
            // xor key table, built once on first use
            for (i in table.indices) {
                hash = ((hash xor i) + hash + 31) % 0x3F
                table[i] = hash.toChar()
            }
        }
        val input = toDecode.toCharArray()
        val output = CharArray(input.size)
        for (i in input.indices) {
            val mask = input[i].toInt().xor(table[i].toInt())
            // output starts zeroed, so each character is just input xor key.
            output[i] = (output[i].toInt() + mask).toChar()
        }
        return String(output)
    }
}
