/*
 * Carries the player, view, section and row index for a presented player row, plus a helper that
 * XORs strings against a key table built lazily and shared.
 */
package app.events

import com.netflix.cl.model.AppView
import social.player.SocialPlayer
import app.sections.PlayerRelationship

data class SocialPlayerRowPresented(
    val socialPlayer: SocialPlayer,
    val appView: AppView,
    val sectionType: PlayerRelationship,
    val row: Int
) : ClPromptEvent {

    companion object {

        @JvmField
        var keyTable: CharArray? = null

        // Decodes a string by XOR-ing each char with a lazily generated key table
        @JvmStatic
        fun decryptString(encoded: String): String {
            // The table is built only on the first call, and all later calls reuse it.
            if (keyTable == null) {
                val size = 0x7FFF
                keyTable = CharArray(size)
                var num = 3
                for (i in 0 until size) {
                    // Each entry depends on the previous one, so entries must be filled in index
                    // order, and every value stays within 0 to 62.
                    num = (num + (num xor i) + 13) % 63
                    keyTable!![i] = num.toChar()
                }
            }

            val decrypted = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (i in encoded.indices) {
                // Character i is XORed with key entry i, so applying the same step twice returns
                // the original input.
                decrypted[i] = (chars[i].code xor keyTable!![i].code).toChar()
            }

            return String(decrypted)
        }
    }

}
