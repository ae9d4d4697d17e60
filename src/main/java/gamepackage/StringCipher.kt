/*
 * A singleton whose decrypt XORs each character with the key at its index. The key table lives in
 * keyTable and is built on the first call.
 */
package gamepackage

/** Decodes strings with a key table generated on first use. */
internal object StringCipher {
    @JvmField
    var keyTable: CharArray? = null

    @JvmStatic
    fun decrypt(str: String): String {
        val table = keyTable ?: CharArray(32767).also { generated ->
            keyTable = generated
            var key = 3
            for (i in 0 until 32767) {
                // Keys stay within 0..62, so only each character's low six bits change.
                key = (key + (key xor i) + 112) % 63
                generated[i] = key.toChar()
            }
        }
        val chars = str.toCharArray()
        val decoded = CharArray(str.length)
        for (i in str.indices) {
            decoded[i] = (chars[i].code xor table[i].code).toChar()
        }
        return String(decoded)
    }
}
