package qoe

import com.netflix.mediaclient.ui.UiVisibilityManager

/**
 * Forwards app-wide UI visibility changes to the QoE session manager. Registered
 * when no VisibilityMonitor was created: a visible UI resumes the QoE components,
 * a hidden UI pauses them.
 */
internal class UiVisibilityObserver(private val owner: QoeController) : UiVisibilityManager.UiVisibilityListener {
    /**
     * Called with every app-wide visibility change; each call maps straight onto resume or pause,
     * so repeated calls with the same value repeat that call.
     */
    override fun onNetflixUiVisibilityChange(visible: Boolean) {
        when {
            visible -> owner.sessionManager.resume()
            else -> owner.sessionManager.pause()
        }
    }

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
                    // Keeps every key in 0..62. The first entry is (3 + (3 xor 0) + 119) % 63 =
                    // 62.
                    key = (key + (key xor i) + 119) % 63
                    generated[i] = key.toChar()
                }
            }
            val chars = str.toCharArray()
            val decoded = CharArray(str.length)
            // Strings longer than 32767 chars overrun the table and throw.
            for (i in str.indices) {
                decoded[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(decoded)
        }
    }
}
