/*
 * Gives app.textfield2 aliases for material3's text-field types, shared minimum sizes, and
 * stateColor, the one precedence rule (disabled, error, focused, unfocused) that the field's slots
 * use for their colours.
 */
package app.textfieldcommon

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** app.textfield2's names for material3's text-field colours and defaults. */
typealias TextFieldColors = androidx.compose.material3.TextFieldColors
typealias TextFieldDefaults = androidx.compose.material3.TextFieldDefaults

val MinTextHeight = 24.dp
val MinFocusedLabelHeight = 16.dp
val MinSupportingTextHeight = 16.dp
val PrefixSuffixPadding = 2.dp

/** Picks a colour by the field's state: disabled, then error, then focused, else unfocused. */
@Composable
fun stateColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, disabled: Color, error: Color, focused: Color, unfocused: Color): Color {
    // Reading the collected State's value subscribes this composition to focus changes.
    val isFocused = interactionSource.collectIsFocusedAsState().value
    // Example: a field that is disabled and in error returns disabled, since the checks run in
    // this order.
    return if (!enabled) disabled else if (isError) error else if (isFocused) focused else unfocused
}

/**
 * Wraps stateColor's choice for callers that want the text colour as a State.
 */
@Composable
fun TextFieldColors.textColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> =
    rememberUpdatedState(stateColor(enabled, isError, interactionSource, disabledTextColor, errorTextColor, focusedTextColor, unfocusedTextColor))
