/*
 * Defines a closed catalog of text styles as singleton objects, each fixing a font family, numeric
 * weight, size and line height, plus a hyphenated name passed to NamedValue. Styles are sorted by
 * TextGroup into heading, body and component sets, and that group is kept in a private property.
 * The companion holds a lazily built key table and a routine that XORs each character of an input
 * string with the table entry at the same index. decodeString builds the table on its first call,
 * so the table always exists before any character is decoded.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred

@Immutable
open class TypographyStyle(
    name: String,
    private val group: TextGroup,
    val fontFamily: FontFamily,
    val fontWeight: Int,
    val fontSize: Int,
    val lineHeight: Int
) : NamedValue(name, 0) {
    /**
     * Classifies a style. The value is stored in the private group property, which has no public
     * getter, so only code inside this class can read it.
     */
    enum class TextGroup { HEADING, BODY, COMPONENT }
    /**
     * This enum has a single constant, so every style below uses the same family and differs only
     * in weight, size and line height.
     */
    enum class FontFamily{
        NETFLIX_SANS
    }

    // Heading type hierarchy
    @StabilityInferred(parameters = 1)
    object DisplayLarge : TypographyStyle(
        name = "display-large",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 900,
        fontSize = 44,
        lineHeight = 55
    )
    /**
     * Same weight as DisplayLarge, with size and line height scaled together. Display and header
     * styles keep line height at 1.25 times size, here 40 × 1.25 = 50.
     */
    @StabilityInferred(parameters = 1)
    object DisplayStandard : TypographyStyle(
        name = "display-standard",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 900,
        fontSize = 40,
        lineHeight = 50
    )
    /**
     * 36 × 1.25 = 45. Weight stays at 900 for this style and the two display styles.
     */
    @StabilityInferred(parameters = 1)
    object HeaderLarge : TypographyStyle(
        name = "header-large",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 900,
        fontSize = 36,
        lineHeight = 45
    )
    /**
     * First heading step that drops weight to 700, while 32 × 1.25 = 40 keeps the ratio.
     */
    @StabilityInferred(parameters = 1)
    object HeaderStandard : TypographyStyle(
        name = "header-standard",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 700,
        fontSize = 32,
        lineHeight = 40
    )
    /**
     * 28 × 1.25 = 35.
     */
    @StabilityInferred(parameters = 1)
    object SubheaderLarge : TypographyStyle(
        name = "subheader-large",
        group = TextGroup.HEADING,
        fontFamily =FontFamily.NETFLIX_SANS,
        fontWeight = 700,
        fontSize = 28,
        lineHeight = 35
    )
    /**
     * Shares size and line height with SubheaderStandardHeavy. The pair differs only in weight,
     * 400 versus 500, a pattern the Heavy variants below repeat.
     */
    @StabilityInferred(parameters = 1)
    object SubheaderStandard : TypographyStyle(
        name = "subheader-standard",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 24,
        lineHeight = 30
    )
    @StabilityInferred(parameters = 1)
    object SubheaderStandardHeavy : TypographyStyle(
        name = "subheader-standard-heavy",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 24,
        lineHeight = 30
    )
    /**
     * Breaks from the 1.25 ratio: 18 × 1.5 = 27, matching the looser spacing of Title and the body
     * styles.
     */
    @StabilityInferred(parameters = 1)
    object SubtitleHeavy : TypographyStyle(
        name = "subtitle-heavy",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 18,
        lineHeight = 27
    )
    /**
     * Declared after SubtitleHeavy although it is larger, 20 against 18, so declaration order does
     * not follow size here. Line height 30 is 1.5 × 20.
     */
    @StabilityInferred(parameters = 1)
    object Title : TypographyStyle(
        name = "title",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 20,
        lineHeight = 30
    )
    @StabilityInferred(parameters = 1)
    object TitleHeavy : TypographyStyle(
        name = "title-heavy",
        group = TextGroup.HEADING,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 20,
        lineHeight = 30
    )

    // Body type hierarchy
    @StabilityInferred(parameters = 1)
    object BodyStandard : TypographyStyle(
        name = "body-standard",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 16,
        lineHeight = 24
    )
    /**
     * Matches BodyStandard except for weight 500. ButtonText and ChipText later repeat these exact
     * metrics under the component group.
     */
    @StabilityInferred(parameters = 1)
    object BodyStandardHeavy : TypographyStyle(
        name = "body-standard-heavy",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 16,
        lineHeight = 24
    )
    /**
     * 14 × 1.5 = 21.
     */
    @StabilityInferred(parameters = 1)
    object BodySmall : TypographyStyle(
        name = "body-small",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 14,
        lineHeight = 21
    )
    @StabilityInferred(parameters = 1)
    object BodySmallHeavy : TypographyStyle(
        name = "body-small-heavy",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 14,
        lineHeight = 21
    )
    /**
     * 12 × 1.5 = 18. This is the smallest size in the catalog, shared with InputTextLabelFilled
     * and InputTextAreaTextLabelFilled.
     */
    @StabilityInferred(parameters = 1)
    object Caption : TypographyStyle(
        name = "caption",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 12,
        lineHeight = 18
    )
    @StabilityInferred(parameters = 1)
    object CaptionHeavy : TypographyStyle(
        name = "caption-heavy",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 12,
        lineHeight = 18
    )
    /**
     * Sits between Caption and BodySmall in size. A size of 13 with line height 20 rounds 19.5 up,
     * so its ratio is slightly above 1.5.
     */
    @StabilityInferred(parameters = 1)
    object Legal : TypographyStyle(
        name = "legal",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 13,
        lineHeight = 20
    )
    @StabilityInferred(parameters = 1)
    object LegalHeavy : TypographyStyle(
        name = "legal-heavy",
        group = TextGroup.BODY,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 13,
        lineHeight = 20
    )

    // Components
    // ------------------
    // Button Base
    @StabilityInferred(parameters = 1)
    object ButtonText : TypographyStyle(
        name = "button--text",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 16,
        lineHeight = 24
    )

    /**
     * Names in the component group follow component--element, with the component before the double
     * hyphen and the element after it.
     */
    @StabilityInferred(parameters = 1)
    object ButtonTextSmall : TypographyStyle(
        name = "button--text-small",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 14,
        lineHeight = 21
    )
    // ------------------
    // Chip Base
    @StabilityInferred(parameters = 1)
    object ChipText : TypographyStyle(
        name = "chip--text",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 16,
        lineHeight = 24
    )

    /**
     * Same metrics as ButtonTextSmall but a distinct object, so changing the values of one leaves
     * the other as it is.
     */
    @StabilityInferred(parameters = 1)
    object ChipTextSmall : TypographyStyle(
        name = "chip--text-small",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 14,
        lineHeight = 21
    )

    // ------------------
    // Input Base
    @StabilityInferred(parameters = 1)
    object InputTextLabel : TypographyStyle(
        name = "input--text-label",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 16,
        lineHeight = 24
    )

    /**
     * Shrinks to caption metrics, 12 over 18, compared with the 16 over 24 of InputTextLabel.
     */
    @StabilityInferred(parameters = 1)
    object InputTextLabelFilled : TypographyStyle(
        name = "input--text-label-filled",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 12,
        lineHeight = 18
    )

    @StabilityInferred(parameters = 1)
    object InputTextFilled : TypographyStyle(
        name = "input--text-filled",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 16,
        lineHeight = 24
    )

    /**
     * Multi-word components join their words with single hyphens, as in input-text-area, before
     * the double hyphen.
     */
    @StabilityInferred(parameters = 1)
    object InputTextAreaTextFilled : TypographyStyle(
        name = "input-text-area--text-filled",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 16,
        lineHeight = 24
    )

    @StabilityInferred(parameters = 1)
    object InputTextAreaTextLabel : TypographyStyle(
        name = "input-text-area--text-label",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 16,
        lineHeight = 24
    )

    @StabilityInferred(parameters = 1)
    object InputTextAreaTextLabelFilled : TypographyStyle(
        name = "input-text-area--text-label-filled",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 12,
        lineHeight = 18
    )

    /**
     * Uses Legal's metrics, 13 over 20, as does CheckboxTextMessage.
     */
    @StabilityInferred(parameters = 1)
    object InputTextAreaTextMessage : TypographyStyle(
        name = "input-text-area--text-message",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 13,
        lineHeight = 20
    )

    // ------------------
    // Tooltip Base
    @StabilityInferred(parameters = 1)
    object TooltipText : TypographyStyle(
        name = "tooltip--text",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 14,
        lineHeight = 21
    )
    @StabilityInferred(parameters = 1)
    object TooltipTextHeavy : TypographyStyle(
        name = "tooltip--text-heavy",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 14,
        lineHeight = 21
    )

    // ------------------
    // Checkbox Base
    @StabilityInferred(parameters = 1)
    object CheckboxTextLabel : TypographyStyle(
        name = "checkbox--text-label",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 16,
        lineHeight = 24
    )
    @StabilityInferred(parameters = 1)
    object CheckboxTextMessage : TypographyStyle(
        name = "checkbox--text-message",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 400,
        fontSize = 13,
        lineHeight = 20
    )

    // ------------------
    // Banner Base
    @StabilityInferred(parameters = 1)
    object BannerTextHeadline : TypographyStyle(
        name = "banner--text-headline",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 16,
        lineHeight = 24
    )

    // ------------------
    // Sheet Base
    @StabilityInferred(parameters = 1)
    object SheetTextHeadline : TypographyStyle(
        name = "sheet--text-headline",
        group = TextGroup.COMPONENT,
        fontFamily = FontFamily.NETFLIX_SANS,
        fontWeight = 500,
        fontSize = 24,
        lineHeight = 30
    )


    /**
     * Holds the key table and the decoder. The table lives on the class, so every decodeString
     * call after the first reuses it.
     */
    companion object {
        // Public, static and mutable, so any code can replace the table. decodeString rebuilds it
        // only while the field is null.
        @JvmField
        var xorKeys: CharArray? = null

        // Returns a string of the same length as str, in which each character is the input
        // character XORed with the key at the same index. Input longer than the table's 0x7fff
        // entries makes the key lookup throw an index exception, and empty input returns an empty
        // string.
        @JvmStatic
        fun decodeString(str: String): String {
            // Only the first call with a null table pays for filling all 0x7fff entries.
            if (xorKeys == null) { // create keys
                xorKeys = CharArray(0x7fff)
                // Each key depends on the previous one, so entries must be filled in index order
                // starting from this seed.
                var key = 3
                for (i in 0 ..< xorKeys!!.size) {
                    // Trace: i = 0 gives (3 + (3 xor 0) + 122) % 63 = 128 % 63 = 2, and i = 1
                    // gives (2 + (2 xor 1) + 122) % 63 = 127 % 63 = 1. The sum is never negative,
                    // so every key lies in 0 to 62.
                    key = (key + (key xor i) + 122) % 63
                    xorKeys!![i] = key.toChar()
                }
            }
            // decode string
            val l = str.length
            // Copying to an array lets the loop read each character by index alongside its key.
            val temp = str.toCharArray()
            // New char arrays are zero-filled, so res[i].code is 0 when first read and the sum
            // below reduces to the XOR alone.
            val res = CharArray(l)
            for (i in res.indices) {
                // For example, an input code of 65 at index 0 with key 2 yields 65 xor 2 = 67. XOR
                // with the same key undoes itself, so passing the output back through decodeString
                // returns the original input.
                res[i] = (res[i].code + (temp[i].code xor xorKeys!![i].code)).toChar()
            }
            // Builds a new String from the decoded characters, leaving str unchanged.
            return String(res)
        }
    }
}
