/*
 * Three TextFieldColors extensions pick the trailing-icon, label and supporting-text colour for a
 * field's state. Each collects focus from the interaction source and returns its choice through
 * rememberUpdatedState, so callers read a State that keeps one identity across recompositions
 * while its value follows enabled, isError and focus.
 */
package app.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** The tint of a field's icon for its state: disabled, then error, then focused, else unfocused. */
@Composable
fun TextFieldColors.iconColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
    // Collecting focus as State makes this composable recompose whenever the field gains or loses
    // focus.
    val focused by interactionSource.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            // Checked first, so a disabled field with isError set still gets the disabled colour.
            !enabled -> disabledTrailingIconColor
            isError -> errorTrailingIconColor
            // Example: enabled, not in error and focused gives focusedTrailingIconColor.
            focused -> focusedTrailingIconColor
            else -> unfocusedTrailingIconColor
        }
    )
}

/** The label (and counter) colour: disabled, then error, then focused, else unfocused. */
@Composable
fun TextFieldColors.labelColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            !enabled -> disabledLabelColor
            // Error outranks focus, so a focused field in error keeps errorLabelColor.
            isError -> errorLabelColor
            focused -> focusedLabelColor
            else -> unfocusedLabelColor
        }
    )
}

/** The supporting-text colour, by the same rule. */
@Composable
fun TextFieldColors.supportingTextColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
    val focused by interactionSource.collectIsFocusedAsState()
    return rememberUpdatedState(
        when {
            !enabled -> disabledSupportingTextColor
            isError -> errorSupportingTextColor
            focused -> focusedSupportingTextColor
            else -> unfocusedSupportingTextColor
        }
    )
}
