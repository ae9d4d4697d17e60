package app.textfield

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of a text field's supporting row: between its lines, and around its state icon. */
enum class AppInfoAdapter(val itemSpacing: Dp, val iconVerticalPadding: Dp, val iconEndPadding: Dp) {
    InputTextArea(4.dp, 2.dp, 4.dp),
}
