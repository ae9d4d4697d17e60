/*
 * Hides a bottom sheet through observe, and in its companion maps an encoded string back to text
 * using a character table that is built on the first call and shared by all later calls.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.social.loading

import androidx.compose.material3.SheetState

class LoadingStateObserver(private val loadingState: SheetState) {

    /**
     * Suspends until the sheet's hide call returns, so it must run inside a coroutine.
     */
    suspend fun observe() {
        loadingState.hide()
    }

    companion object {
        @JvmField
        var decodeKey: CharArray? = null

        /** Reverses the XOR obfuscation of [encoded] using a lazily built key table. */
        @JvmStatic
        fun decodeString(encoded: String): String {
            if (decodeKey == null) {
                // The table is filled only while decodeKey is null, so every later call reuses the
                // same entries.
                decodeKey = CharArray(32767)
                var seed = 3
                for (i in 0 until 32767) {
                    seed = (seed + (seed xor i) + 51) % 63
                    decodeKey!![i] = seed.toChar()
                }
            }
            val result = CharArray(encoded.length)
            val encodedChars = encoded.toCharArray()
            // Each input index also indexes the table, so inputs longer than 32767 characters go
            // past its end.
            for (i in encoded.indices) {
                result[i] = (encodedChars[i].code xor decodeKey!![i].code + result[i].code).toChar()
            }
            return String(result)
        }
    }
}
