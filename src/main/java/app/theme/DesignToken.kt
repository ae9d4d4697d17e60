/*
 * Catalog of named spacing tokens: each singleton fixes a hyphenated name, a group and an integer
 * spacing. The sealed base keeps the set closed, so a when over DesignToken can be exhaustive. The
 * name and a constant 0 are passed on to NamedValue.
 */
package app.theme

import androidx.compose.runtime.Immutable

@Immutable
sealed class DesignToken(
    name: String,
    private val group: Group,
    val spacing: Int
) : NamedValue(name, 0) {
    /**
     * An empty companion lets other code declare DesignToken.Companion extension members.
     */
    companion object {}

    /**
     * Every token declared below uses COMPONENT; none here uses FOUNDATIONAL.
     */
    enum class Group {
        FOUNDATIONAL, COMPONENT
    }

    /**
     * Names follow component--property, with a double hyphen between component and property;
     * spacing is a bare Int with no unit attached.
     */
    object InputBorderRadius : DesignToken("input--border-radius", Group.COMPONENT, 4)

    object InputBorderWidth : DesignToken("input--border-width", Group.COMPONENT, 1)

    object InputSpaceHorizontal : DesignToken("input--space-horizontal", Group.COMPONENT, 20)

    /**
     * Small variants sit 4 below the regular value: horizontal goes from 20 to 16 and vertical
     * from 16 to 12.
     */
    object InputSpaceHorizontalSmall : DesignToken("input--space-horizontal-small", Group.COMPONENT, 16)

    object InputSpaceVertical : DesignToken("input--space-vertical", Group.COMPONENT, 16)

    object InputSpaceVerticalSmall : DesignToken("input--space-vertical-small", Group.COMPONENT, 12)

    /**
     * Filled variants drop vertical space by 8: 16 becomes 8, and the small 12 becomes 4.
     */
    object InputSpaceVerticalFilled : DesignToken("input--space-vertical-filled", Group.COMPONENT, 8)

    object InputSpaceVerticalFilledSmall : DesignToken("input--space-vertical-filled-small", Group.COMPONENT, 4)

    object InputSpaceValidationTop : DesignToken("input--space-validation-top", Group.COMPONENT, 6)

    object InputSpaceBetweenAccessoryText : DesignToken("input--space-between-accessory-text", Group.COMPONENT, 8)

    object InputSpaceBetweenValidationIconMessage :
        DesignToken("input--space-between-validation-icon-message", Group.COMPONENT, 4)

    /**
     * Phone-number tokens repeat every input value one for one, so change both groups together if
     * they must stay aligned.
     */
    object InputPhoneNumberBorderRadius : DesignToken("input-phone-number--border-radius", Group.COMPONENT, 4)

    object InputPhoneNumberBorderWidth : DesignToken("input-phone-number--border-width", Group.COMPONENT, 1)

    object InputPhoneNumberSpaceHorizontal : DesignToken("input-phone-number--space-horizontal", Group.COMPONENT, 20)

    object InputPhoneNumberSpaceHorizontalSmall : DesignToken(
        "input-phone-number--space-horizontal-small",
        Group.COMPONENT,
        16
    )

    object InputPhoneNumberSpaceVertical : DesignToken("input-phone-number--space-vertical", Group.COMPONENT, 16)

    object InputPhoneNumberSpaceVerticalSmall :
        DesignToken("input-phone-number--space-vertical-small", Group.COMPONENT, 12)

    object InputPhoneNumberSpaceVerticalFilled :
        DesignToken("input-phone-number--space-vertical-filled", Group.COMPONENT, 8)

    object InputPhoneNumberSpaceVerticalFilledSmall :
        DesignToken("input-phone-number--space-vertical-filled-small", Group.COMPONENT, 4)

    object InputPhoneNumberSpaceValidationTop :
        DesignToken("input-phone-number--space-validation-top", Group.COMPONENT, 6)

    object InputPhoneNumberSpaceBetweenAccessoryText :
        DesignToken("input-phone-number--space-between-accessory-text", Group.COMPONENT, 8)

    object InputPhoneNumberSpaceBetweenValidationIconMessage :
        DesignToken("input-phone-number--space-between-validation-icon-message", Group.COMPONENT, 4)

    /**
     * Text-area names keep the input- prefix that the object names drop, and this group has no
     * small variants.
     */
    object TextAreaBorderRadius : DesignToken("input-text-area--border-radius", Group.COMPONENT, 4)

    object TextAreaBorderWidth : DesignToken("input-text-area--border-width", Group.COMPONENT, 1)

    object TextAreaSpaceHorizontal : DesignToken("input-text-area--space-horizontal", Group.COMPONENT, 20)

    object TextAreaSpaceVertical : DesignToken("input-text-area--space-vertical", Group.COMPONENT, 16)

    object TextAreaSpaceVerticalFilled : DesignToken("input-text-area--space-vertical-filled", Group.COMPONENT, 8)

    object TextAreaSpaceValidationTop : DesignToken("input-text-area--space-validation-top", Group.COMPONENT, 6)

    /**
     * Accessory spacing is 12 here, against 8 for plain and phone-number inputs.
     */
    object TextAreaSpaceBetweenAccessoryText :
        DesignToken("input-text-area--space-between-accessory-text", Group.COMPONENT, 12)

    object TextAreaSpaceBetweenValidationIconMessage :
        DesignToken("input-text-area--space-between-validation-icon-message", Group.COMPONENT, 4)

    /**
     * Checkbox tokens have no border or horizontal entries, only text and validation spacing.
     */
    object CheckboxSpaceTextTop : DesignToken("checkbox--space-text-top", Group.COMPONENT, 10)

    object CheckboxSpaceBetweenText : DesignToken("checkbox--space-between-text", Group.COMPONENT, 4)

    object CheckboxSpaceBetweenValidationIconMessage :
        DesignToken("checkbox--space-between-validation-icon-message", Group.COMPONENT, 4)
}
