/*
 * Holds a callback that runs on each invocation only while the observed Boolean state is true. A
 * companion routine XORs each character of a string with a shared character table that is built
 * lazily.
 */
package app.games.cards

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class VisibilityEffect(
    private val onVisible: () -> Unit,
    private val visibleState: State<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (visibleState.value) {
            onVisible()
        }
    }

    companion object {
        @JvmField
        var charTable: CharArray? = null

        // Decodes a string masked with a generated character table
        @JvmStatic
        fun decode(s: String): String {
            // The table is built on the first call only and reused afterwards.
            if (charTable == null) {
                val table = CharArray(32767)
                charTable = table
                var acc = 3
                for (i in 0 until 32767) {
                    acc = (acc + (acc xor i) + 110) % 63
                    table[i] = acc.toChar()
                }
            }
            val table = charTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in s.indices) {
                // Character i is paired with table entry i, so input longer than 32767 characters
                // throws.
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
