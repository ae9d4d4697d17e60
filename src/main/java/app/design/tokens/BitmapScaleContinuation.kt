/*
 * Scales a bitmap by fixed, unequal factors and stores the copy in a Compose mutable state, so
 * readers of that state recompose with it. The companion keeps one shared character table, filled
 * on first use, and maps a string by XOR-ing each character with the table entry at the same
 * index.
 */
package app.design.tokens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

internal class BitmapScaleContinuation(private val bitmap: Bitmap, private val target: MutableState<Bitmap>) {
    suspend fun scale() {
        // A 100×100 source yields 127×259; toInt truncates any fraction, and false turns off
        // filtering.
        target.value = Bitmap.createScaledBitmap(bitmap, (bitmap.width * 1.27f).toInt(), (bitmap.height * 2.59f).toInt(), false)
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        @JvmStatic
        fun decryptString(input: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(Short.MAX_VALUE.toInt())
                var state = 3
                for (index in decodeTable!!.indices) {
                    state = (state + (state xor index) + 102) % 63
                    decodeTable!![index] = state.toChar()
                }
            }

            val output = CharArray(input.length)
            val inputChars = input.toCharArray()
            for (index in input.indices) {
                output[index] = output[index] + (inputChars[index].toInt() xor decodeTable!![index].toInt())
            }

            return String(output)
        }
    }
}
