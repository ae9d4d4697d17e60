package dialog

import androidx.compose.runtime.Composable

/** Dialog state: the content to render and the action to run when the dialog is dismissed. */
internal class DialogContent(
    val content: @Composable () -> Unit,
    val onDismiss: () -> Unit
) {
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
                    // Keys stay in 0..62. The first entry is (3 + (3 xor 0) + 76) % 63 = 19.
                    key = (key + (key xor i) + 76) % 63
                    generated[i] = key.toChar()
                }
            }
            val chars = str.toCharArray()
            val decoded = CharArray(str.length)
            // XOR with the same table is its own inverse. Input longer than 32767 chars throws.
            for (i in str.indices) {
                decoded[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(decoded)
        }
    }
}
