/*
 * Decodes strings with a key table that is built once and then shared by every later call.
 */
package app.lazyitems

object EncodedStrings : KeyedStore(0) {
    @JvmField
    var keyTable: CharArray? = null

    /**
     * Decodes [data] by xor-ing each char with a lazily generated key table.
     */
    @JvmStatic
    fun decode(data: String): String {
        // The table is filled only while the field is null, so the loop runs at most once unless
        // something resets it.
        if (keyTable == null) {
            keyTable = CharArray(Short.MAX_VALUE.toInt())
            var key = 3
            var i = 0
            while (i < Short.MAX_VALUE) {
                // All terms are non-negative, so each entry lies in 0 to 62.
                key = (key + (key xor i) + 106) % 63
                keyTable!![i] = key.toChar()
                i++
            }
        }
        val result = CharArray(data.length)
        val encodedChars = data.toCharArray()
        var i = 0
        while (i < data.length) {
            // The result array starts zeroed, so each output char is just the input char xored
            // with the key at its index; inputs longer than the table's 32767 entries would run
            // past it.
            result[i] = (result[i].code + (encodedChars[i].code xor keyTable!![i].code)).toChar()
            i++
        }

        return String(result)
    }
}
