/*
 * Provides a link span drawn without an underline. Its companion offers a routine that transforms
 * a string by XOR with a lazily built key table, and the other classes here call it from their
 * initStrings.
 */
package app.viewutil

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // Super applies the link color and turns the underline on, so it has to run before the
        // underline is cleared.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    companion object {
        private lateinit var paramName: String

        @JvmField
        var xorKeyTable: CharArray? = null

        fun decodeString(raw: String): String {
            // The table is built once on the first call and reused. It has 0x7fff entries, so
            // input longer than that would index past its end and throw.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(0x7fff)
                var keycode = 3
                for (i in 0 until 0x7fff) {
                    keycode = (keycode + (keycode xor i) + 109) % 63
                    xorKeyTable!![i] = keycode.toChar()
                }
            }
            val decoded = CharArray(raw.length)
            val encodedChars = raw.toCharArray()
            for (c in raw.indices) {
                decoded[c] = (encodedChars[c].code xor xorKeyTable!![c].code).toChar()
            }
            return String(decoded)
        }

        fun initStrings(buildConfigOverride: Boolean) {
            if (buildConfigOverride) {
                NoUnderlineUrlSpan.initStrings(false)
            }
            paramName = NoUnderlineUrlSpan.decodeString("")
        }

        init {
            NoUnderlineUrlSpan.initStrings(false)
        }
    }
}
