/*
 * Unmasks strings by xor-ing each character with a key stream that is built on the first call and
 * cached in a shared static field. The key has Short.MAX_VALUE entries, so an input may be no
 * longer than that.
 */
package app.stats

internal object StatFetchLambda {
    @JvmField
    var decryptionKey: CharArray? = null

    /**
     * Unmasks [s] by xor-ing each character with a generated key stream.
     */
    @JvmStatic
    fun decrypt(s: String): String {
        if (decryptionKey == null) {
            val tempKey = CharArray(Short.MAX_VALUE.toInt())
            var tempPassword = 3

            for (i in 0 until Short.MAX_VALUE) {
                tempPassword = (tempPassword + (tempPassword xor i) + 93) % 63
                tempKey[i] = tempPassword.toChar()
            }

            decryptionKey = tempKey
        }

        val key = decryptionKey!!
        val result = CharArray(s.length)

        val chars = s.toCharArray()
        chars.indices.forEach {
            val decryptedCharacter = chars[it].code xor key[it].code
            result[it] = decryptedCharacter.toChar()
        }

        return String(result)
    }

}
