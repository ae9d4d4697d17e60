/*
 * Turns encoded strings back into text by XORing each character with a keystream that is built
 * once and cached.
 */
package com.netflix.mediaclient.service.msg

object StringTable {
    private var keystream: CharArray? = null

    /**
     * Decode a XOR-encoded string
     * 
     * @param encoded String encoded against the generated keystream
     * @return Decoded string
     */
    fun xorDecode(encoded: String): String {
        // Built on first use; each of the 0x7fff values lies in 0 to 62 because of the modulo.
        val table = keystream ?: CharArray(0x7fff).also { ks ->
            keystream = ks
            var seed = 3
            for (i in ks.indices) {
                seed = (seed + (seed xor i) + 88) % 63
                ks[i] = seed.toChar()
            }
        }
        val decoded = CharArray(encoded.length)
        val enc = encoded.toCharArray()
        for (i in encoded.indices) {
            // decoded[i] starts at zero, so each result is just enc[i] XOR table[i].
            decoded[i] = (decoded[i].code + (enc[i].code xor table[i].code)).toChar()
        }
        return String(decoded)
    }
}
