/*
 * Holds nullable text styles and exposes them through TypographyTokens getters whose names do not
 * match the fields they return. A companion object builds a shared char table on the first decrypt
 * call and XORs each input character with the table entry at the same position.
 */
package app.text

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

class TextStyles(
    private val subtitle: TextStyle?,
    private val title: TextStyle?,
    private val body: TextStyle?,
    private val label: TextStyle?,
    private val caption: TextStyle?,
    private val overline: TextStyle?,
    private val code: TextStyle?,
    private val spanStyle: SpanStyle?
) : TypographyTokens {
    /**
     * When editing, keep this mapping in mind: title returns label, body returns caption, caption
     * returns overline, overline returns code, link returns body, button returns title, and font
     * family returns the span style.
     */
    override fun getTitleStyle() = this.label
    override fun getFontFamily() = this.spanStyle
    override fun getBodyStyle() = this.caption
    override fun getCaptionStyle() = this.overline
    override fun getOverlineStyle() = this.code
    override fun getLinkStyle() = this.body
    override fun getSubtitleStyle() = this.subtitle
    override fun getButtonStyle() = this.title

    companion object {
        @JvmField
        var table: CharArray? = null

        // Decodes a string by XOR-ing each char with a generated key table.
        @JvmStatic
        fun decrypt(encrypted: String): String {
            if (table == null) {
                val mask = 32767.toChar() // Size of the XOR key table
                table = CharArray(mask.code)
                var prev = 3
                for (i in 0 until mask.code) {
                    prev = (prev + (prev xor i) + 114) % 63
                    table!![i] = prev.toChar()
                }
            }

            // Each table entry lies in 0..62, since the running value is non-negative before % 63.
            // Applying decrypt to its own output gives back the input, because XOR undoes itself.
            return StringBuilder(encrypted.length).apply {
                for (i in encrypted.indices) {
                    append((encrypted.toCharArray()[i].code xor table!![i].code).toChar())
                }
            }.toString()
        }

    }
}
