/*
 * Builds a themed text field by handing BaseTextField the text, the callbacks and the slot
 * composables. The state argument sets both the error flag and the colors, and that flag goes into
 * every slot as its focused argument. The label style animates with focus and content, and the
 * trailing icon appears only when the field is disabled. MaxLines sets singleLine, maxLines and
 * minLines alike, so the field always reserves that many lines of height.
 */
package app.textfield

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield2.BaseTextField
import app.theme.TypographyStyle
import app.theme.LocalTheme
import app.theme.textStyleOf
import com.netflix.hawkins.consumer.tokens.Theme

@Composable
fun TextFieldImpl(
    label: String,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    lineLimit: LineLimits = MaxLines(),
    supportingText: String? = null,
    state: IconSlot2 = HiddenIcon(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxLength: Int? = null
) {
    // Keyed on state, so the flag is rebuilt when a different state instance arrives; it is true
    // only for ErrorTextFieldState.
    val errorState = remember(state) { mutableStateOf(state is ErrorTextFieldState) }
    val colors = textFieldColors(theme, state)
    val counterText = characterCounter(text, maxLength)
    val type = TextFieldDimens.InputTextArea
    // The target is 0 only when the field is unfocused and its text is blank, otherwise 1; the
    // label eases between its two styles as this value animates.
    val labelAlpha = animateFloatAsState(
        if (!interactionSource.collectIsFocusedAsState().value && text.isBlank()) 0f else 1f,
        label = ""
    )

    BaseTextField(
        text,
        { onTextChange(it) },
        DecorationStyle.Standard,
        type,
        modifier,
        enabled,
        textStyle = textStyleOf(TypographyStyle.InputTextAreaTextFilled),
        label = { LabelTextContent(labelAlpha, colors, enabled, interactionSource, label, errorState) },
        trailingIcon = if (!enabled) {
            { IconSlot(colors, enabled, interactionSource, errorState).Content() }
        } else {
            null
        },
        prefix = null,
        suffix = null,
        supportingText = if (enabled && (!state.supportingText.isBlank() || maxLength != null) || supportingText != null) {
            {
                // Reached when the field is enabled with non-blank state text or a maxLength, or
                // whenever a description is given, because the trailing or-term ignores enabled;
                // for example, enabled false with supportingText "Hint" still builds this, but
                // visible is false, so only the hint shows.
                DecoratedFieldContent(type, counterText, enabled, colors, interactionSource, supportingText, state, errorState)
            }
        } else {
            null
        },
        isError = errorState.value,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = when (lineLimit) {
            is MaxLines -> lineLimit.maxLines == 1
        },
        maxLines = when (lineLimit) {
            is MaxLines -> lineLimit.maxLines
        },
        minLines = when (lineLimit) {
            is MaxLines -> lineLimit.maxLines
        },
        interactionSource = interactionSource,
        colors = colors
    )
}
