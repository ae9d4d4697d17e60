package app.textfield

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text field's dimensions: its supporting row (spacing between its lines, around its state icon) and the
 * layout of app.textfield2 (label padding by decoration, text padding beside an icon, gap above the supporting row).
 */
enum class TextFieldDimens(
    val itemSpacing: Dp, val iconVerticalPadding: Dp, val iconEndPadding: Dp,
    val filledVerticalPadding: Dp = 8.dp, val outlinedVerticalPadding: Dp = 8.dp, val iconPadding: Dp = 12.dp, val supportingTopPadding: Dp = 4.dp,
) {
    InputTextArea(4.dp, 2.dp, 4.dp),
    Input(4.dp, 2.dp, 4.dp),
}

/** The name app.textfield2 gives the same dimensions. */
typealias FieldDimens = TextFieldDimens
