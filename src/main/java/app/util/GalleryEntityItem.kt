/*
 * Renders one server entity from a fixed list as a lazy-list item. invoke forwards to
 * renderEntity, which takes the entity at the given index and draws it inside a Box that uses the
 * caller's modifier. The companion object keeps one shared character table that decode builds on
 * first use.
 */
package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.helpers.PinotElementRouter
import app.lazyitems.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

class GalleryEntityItem(
    private val items: List<ServerElementEntityData>,
    private val modifier: Modifier,
    private val renderer: ElementRenderer,
    private val context: RenderContext
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        renderEntity(scope, index)
    }

    @Composable
    fun renderEntity(
        scope: LazyItemScope,
        index: Int
    ) {
        // index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val data = items[index]
        // The renderer is drawn through PinotElementRouter, so the supplied ElementRenderer must
        // also be one, or the cast throws ClassCastException.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            (renderer as PinotElementRouter).renderElement(context, data, currentComposer, 0)
        }
    }

    companion object {
        /**
         * This stays null until the first decode call fills it, and every later call reuses the
         * same table.
         */
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes a string by XOR-ing each character with a lazily built key table.
        @JvmStatic
        fun decode(s: String): String {
            if (decodeTable == null) {
                // Each entry comes from the previous value by the recurrence below, so every entry
                // lies in 0..62.
                val table = CharArray(32767)
                decodeTable = table
                var value = 3
                for (i in 0 until 32767) {
                    value = (value + (value xor i) + 62) % 63
                    table[i] = value.toChar()
                }
            }
            val table = decodeTable!!
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            // The result has the input's length, and each character is XOR-ed with the table entry
            // at its own position, so decoding the result again gives back the input.
            for (i in 0 until s.length) {
                result[i] = (chars[i].code xor table[i].code).toChar()
            }
            return String(result)
        }
    }
}
