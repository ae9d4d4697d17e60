package app.textfield2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.TextFieldDimens
import app.textfield.DecorationStyle

/** The field the text-area stack draws: [TextField], this package's layout of a text field. */
@Composable
fun BaseTextField(
    text: String,
    onTextChange: (String) -> Unit,
    size: DecorationStyle,
    type: TextFieldDimens,
    modifier: Modifier,
    enabled: Boolean,
    textStyle: TextStyle,
    label: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    suffix: @Composable (() -> Unit)?,
    supportingText: @Composable (() -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource,
    colors: TextFieldColors,
) = TextField(
    text, onTextChange, size, type, modifier, enabled, false, textStyle, label, null, null, trailingIcon, prefix, suffix, supportingText,
    isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource,
    colors = colors,
)
