package app.text

import androidx.compose.ui.text.i0_2
import androidx.compose.ui.text.w0_2

class TextStyles(
    private val subtitle: w0_2?,
    private val title: w0_2?,
    private val body: w0_2?,
    private val label: w0_2?,
    private val caption: w0_2?,
    private val overline: w0_2?,
    private val code: w0_2?,
    private val spanStyle: i0_2?
) : TypographyTokens {
    /**
     * Overrides map by field, not by name: titleStyle yields label, linkStyle yields body,
     * buttonStyle yields title, and fontFamily yields the span style.
     */
    override val titleStyle get() = this.label
    override val fontFamily get() = this.spanStyle
    override val bodyStyle get() = this.caption
    override val captionStyle get() = this.overline
    override val overlineStyle get() = this.code
    override val linkStyle get() = this.body
    override val subtitleStyle get() = this.subtitle
    override val buttonStyle get() = this.title

    companion object {
        @JvmField
        var table: CharArray? = null

        // Decodes a string by XOR-ing each char with a generated key table.
        @JvmStatic
        fun decrypt(encrypted: String): String {
            // The table is built once, on the first call, and shared afterwards. Each entry lies
            // in 0..62 because of the modulo 63.
            if (table == null) {
                val mask = 32767.toChar() // Size of the XOR key table
                table = CharArray(mask.code)
                var prev = 3
                for (i in 0 until mask.code) {
                    prev = (prev + (prev xor i) + 114) % 63
                    table!![i] = prev.toChar()
                }
            }

            return StringBuilder(encrypted.length).apply {
                for (i in encrypted.indices) {
                    append((encrypted.toCharArray()[i].code xor table!![i].code).toChar())
                }
            }.toString()
        }

    }
}
