/*
 * Decodes strings by XOR-ing each char with a per-position key table, which is built once on first
 * use and cached in keyTable.
 */
package leaderboard

object StringDecoder {
    @JvmField
    var keyTable: CharArray? = null

    /**
     * Decodes [from] by XOR-ing each char with a lazily built key table (see [keyTable]).
     */
    @JvmStatic
    fun decode(from: String): String {
        var keyTable = keyTable
        if (keyTable == null) {
            val matrixSize = 32767
            keyTable = CharArray(matrixSize)
            this.keyTable = keyTable
            var d = 3
            for (i in 0 until 32767) {
                d = (d + (d xor i) + 96) % 63
                keyTable[i] = d.toChar()
            }
        }
        val result = CharArray(from.length)
        val chars = from.toCharArray()
        // Position j reads keyTable[j], so input longer than 32767 chars would index past the
        // table.
        for (j in from.indices) {
            result[j] = (result[j].code + (chars[j].code xor keyTable[j].code)).toChar()
        }
        return String(result)
    }
}
