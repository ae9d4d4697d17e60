/*
 * Holds a list of nullable category types as a data class, plus a companion decode that XORs each
 * character of a string with a shared key table built on first use.
 */
package achievements.filter

data class AchievementFilter(
    val categories: List<AchievementCategoryType?>,
) {

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Builds an XOR key table on first use and XORs each character of s with it.
        @JvmStatic
        fun decode(s: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var key = 3
                for (index in 0 until 32767) {
                    // Key never goes negative, so % 63 keeps every entry in 0..62; with 27 added,
                    // entry 0 is (3 + 3 + 27) % 63 = 33.
                    key = (key + (key xor index) + 27) % 63
                    decodeTable!![index] = key.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in s.indices) {
                result[index] = result[index] + (chars[index].code xor decodeTable!![index].code)
            }
            return String(result)
        }
    }
}
