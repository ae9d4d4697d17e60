/*
 * Watches a Compose State<Int>. After the first reading, each changed value goes to
 * ScrollToEndCollector, which may emit a ScrollToEnd event. A decode helper XORs strings against a
 * table it builds on first call.
 */
package app.scroll

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.lazyitems.DataProvider
import com.netflix.depp.api.RenderContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

// Lookup table for decode(), built on first use.
private var decodeTable: CharArray? = null

// Reverses the position-keyed XOR encoding of string constants.
internal fun decode(s: String): String {
    if (decodeTable == null) {
        val table = CharArray(32767)
        decodeTable = table
        var key = 3
        for (i in 0 until 32767) {
            // Entries stay in 0..62, and input longer than 32767 characters would index past the
            // table.
            key = (key + (key xor i) + 105) % 63
            table[i] = key.toChar()
        }
    }
    val table = decodeTable!!
    val out = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in s.indices) {
        out[i] = (chars[i].code xor table[i].code).toChar()
    }
    return String(out)
}

internal suspend fun <T : Any> ScrollToEndEffect(
    items: State<Int>,
    target: DataProvider,
    eventSink: RenderContext
) {
    // drop(1) skips the value read when collection starts, so only later changes count, and
    // distinctUntilChanged ignores repeats. snapshotFlow does not complete on its own, so this
    // call suspends until its coroutine is cancelled.
    snapshotFlow { items.value }
        .drop(1)
        .distinctUntilChanged()
        .collect(ScrollToEndCollector<T>(target, eventSink))
}
