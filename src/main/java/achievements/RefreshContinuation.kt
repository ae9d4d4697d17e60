/*
 * Resuming runs fetchAchievements(null, false) on the held repository and returns what that call
 * returns. The companion builds one shared keyTable on the first decrypt call. It then XORs each
 * input character with the table entry at the same index.
 */
package achievements

/**
 * Continuation of [AchievementRepository.fetchAchievements]; resuming it re-enters that function.
 */
private class RefreshContinuation(
    private val repository: AchievementRepository,
) {
    suspend fun invokeSuspend() = repository.fetchAchievements(null, false)

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        /** Decodes a string with a key table generated on first use. */
        @JvmStatic
        fun decrypt(str: String): String {
            val table = keyTable ?: CharArray(32767).also { generated ->
                keyTable = generated
                var key = 3
                for (i in 0 until 32767) {
                    // The sum is never negative, so keys stay in 0..62 and only the low six bits
                    // change; decrypting twice returns the input.
                    key = (key + (key xor i) + 82) % 63
                    generated[i] = key.toChar()
                }
            }
            val chars = str.toCharArray()
            val decoded = CharArray(str.length)
            // Inputs longer than 32767 characters index past the table and throw.
            for (i in str.indices) {
                decoded[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(decoded)
        }
    }
}
