/*
 * Drives a CaptureTimer's sampling loop. Each run calls the owner's sample() and reposts itself on
 * the owner's handler after delayMillis, repeating until CaptureTimer.stop removes it. The
 * companion carries the same lazily built XOR decoding as StringCipher, with a different step in
 * the key sequence.
 */
package perf.sampling

import android.os.Build
import android.text.TextUtils
import app.logging2.HandlerThreadProvider

class SamplingRunnable(private val owner: CaptureTimer) : Runnable {

    companion object {
        @JvmField
        var _decodeTable : CharArray? = null

        @JvmStatic
        fun decode(toDecode: String): String {
            var table = _decodeTable
            if (table == null) {
                table = CharArray(0x7FFF)
                _decodeTable = table
                var hash = 3
                // xor key table, built once on first use
                for (i in table.indices) {
                    hash = ((hash xor i) + hash + 116) % 0x3F
                    table[i] = hash.toChar()
                }
            }
            val input = toDecode.toCharArray()
            val output = CharArray(input.size)
            for (i in input.indices) {
                val mask = input[i].toInt().xor(table[i].toInt())
                output[i] = (output[i].toInt() + mask).toChar()
            }
            return String(output)
        }
    }

    override fun run() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT))
            SamplingGuard.check()

        // Rescheduling comes after sampling, so each gap is delayMillis plus the time sample()
        // takes.
        owner.sample()
        (owner.handlerProvider as HandlerThreadProvider).handler.postDelayed(
            this,
            owner.delayMillis
        )
    }
}
