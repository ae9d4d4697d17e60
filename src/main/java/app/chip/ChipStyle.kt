package app.chip

import app.theme.TypographyStyle
import icon.SuccessIconStyle

/** A chip's size: height and paddings in dp, text style and icon size. */
enum class IconConfig(
    val height: Int,
    val verticalPadding: Int,
    val horizontalPadding: Int,
    val textStyle: TypographyStyle,
    val iconSize: SuccessIconStyle,
) {
    Standard(40, 8, 16, TypographyStyle.ChipText, SuccessIconStyle.Standard),
    Small(32, 6, 12, TypographyStyle.ChipTextSmall, SuccessIconStyle.Small),
}

/** Whether an unselected chip draws a border around its content. */
enum class IconStyle { Borderless, Bordered }
