/*
 * Ties metrics collection to a lifecycle owner. Start asks the manager to begin collection. Stop
 * clears the manager's collecting flag and stops every sink in its collectors map directly.
 * Because the flag is cleared, the next navigation session start in NavigationSessionListener
 * starts collection again. The companion also holds a character-wise XOR transform backed by a
 * shared key table.
 */
package app.logging2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class MetricsLifecycleObserver(
    private val manager: MetricsManager
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        manager.startCollection()
    }

    override fun onStop(owner: LifecycleOwner) {
        manager.run {
            collecting = false
            for (sink in collectors.values) sink.stop()
        }
    }

    companion object {
        @JvmField
        var xorKeys: CharArray? = null

        // XORs each character with a lazily generated key table.
        @JvmStatic
        fun transformString(input: String): String {
            // The key table is built on the first call and then reused by every later call. XOR
            // with the same keys undoes itself, so transforming a string twice returns the input.
            if (xorKeys == null) {
                xorKeys = CharArray(32767).apply {
                    var r = 3
                    for (idx in indices) {
                        r = (r + (r xor idx) + 30) % 63
                        this[idx] = r.toChar()
                    }
                }
            }
            // The character at position idx uses key idx, so the input must be no longer than the
            // 32767-entry table.
            return input.toCharArray().mapIndexed { idx, ch ->
                (ch.code xor xorKeys!![idx].code).toChar()
            }.joinToString("")
        }
    }
}
