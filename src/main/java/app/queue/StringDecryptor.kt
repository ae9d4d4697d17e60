/*
 * Turns stored strings into text by XOR with a fixed key stream and keeps that key in a shared
 * field. Other files call decrypt while their companions or file-level values initialize.
 */
package app.queue

import app.core.BaseLogger

class StringDecryptor private constructor() : BaseLogger(logTag) {
    companion object {
        private var logTag: String = ""

        @JvmField
        var xorKey: CharArray? = null

        init {
            initLogTag(false)
        }

        // XORs each char with a key stream that is built once on first use.
        @JvmStatic
        fun decrypt(encoded: String): String {
            var key = xorKey
            // The key is built only when the field is still null; later calls reuse it.
            if (key == null) {
                val len = 32767
                val k = CharArray(len)
                var state = 3
                var i = 0
                while (i < len) {
                    // The modulo keeps state in 0..62, so every key char is below 63.
                    state = (state + (state xor i) + 62) % 63
                    k[i] = state.toChar()
                    i++
                }
                xorKey = k
                key = k
            }

            val builder = CharArray(encoded.length)
            var i = 0
            val total = encoded.length
            while (i < total) {
                // Input char i uses key char i, so the output has the same length as the input.
                builder[i] = (encoded[i].code xor key[i].code).toChar()
                i++
            }
            return String(builder)
        }

        @JvmStatic
        fun initLogTag(early: Boolean) {
            if (early) {
                initLogTag(false)
            }

            // The log tag is assigned when the companion initializes.
            logTag = decrypt("")
        }
    }
}
