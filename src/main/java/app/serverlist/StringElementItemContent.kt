/*
 * Renders one lazy-list item for a server element through the default provider's renderer, just as
 * ElementItemContent does. It also holds a shared character table and a routine that transforms
 * strings with it.
 */
package app.serverlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.helpers.Constants
import compose.helpers.ElementRenderer
import sectionmap.ServerElement

internal class StringElementItemContent(
    private val serverElement: ServerElement,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val renderer = Constants.DEFAULT_PROVIDER.getRenderer() as ElementRenderer
        renderer.renderEntity(
            entity = serverElement,
            modifier = Modifier,
            composer = composer,
            changed = 48,
        )
    }

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // XORs each character of s with a lazily built table of values.
        @JvmStatic
        fun decode(s: String): String {
            // The table is built on the first call and kept in keyTable for later calls. It has
            // 32767 entries, so only strings up to that length can be transformed.
            if (keyTable == null) {
                val table = CharArray(32767)
                keyTable = table
                var value = 3
                for (index in 0 until 32767) {
                    value = (value + (value xor index) + 40) % 63
                    table[index] = value.toChar()
                }
            }
            val table = keyTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (index in 0 until s.length) {
                // Because result starts as all zero characters, adding to it yields just the XOR
                // of the input character and the table entry at the same index.
                result[index] = (result[index].code + (chars[index].code xor table[index].code)).toChar()
            }
            return String(result)
        }
    }
}
