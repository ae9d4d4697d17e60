package app.textfield

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import app.textfield2.TextField
import app.theme.LocalTheme
import app.theme.ColorTokenResolver.resolve
import app.theme.textStyleOf
import app.theme.TypographyStyle

/**
 * A general text input field which can be used in most scenarios.
 * It has a label and optional icons, supporting text and a character counter.
 *
 * @param label Label text
 * @param text displayed text
 * @param onTextChange Callback on text change.
 * @param modifier Modifier to apply to this layout node.
 * @param enabled Controls the enabled state. When `false`, the text field will be disabled
 * @param leadingIcon Optional icon to leading edge, pass `null` to remove the icon.
 * @param trailingIcon Optional trailing content, shown while the field is enabled.
 * @param validation Validation state that selects the border and label colors.
 * @param supportingText Optional text shown below the field.
 * @param decorationStyle Decoration style of the field.
 * @param visualTransformation Transformation applied to the displayed text.
 * @param keyboardOptions Optional software keyboard controller options.
 * @param keyboardActions Keyboard actions passed to the text field.
 * @param interactionSource InteractionSource is used to customize interactions like clicking
 * @param theme Theme used to resolve the colors.
 * @param max Optional maximum length shown in the character counter.
 */
@Composable
fun InputField(
    label: String,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: HawkinsIcon? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    validation: IconSlot2 = HiddenIcon(""),
    supportingText: String? = null,
    decorationStyle: DecorationStyle = DecorationStyle.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    max: Int? = null
) {
    // Remembered per validation, so this flag follows the validation currently passed.
    val isError = remember(validation) { mutableStateOf(validation is ErrorTextFieldState) }
    val colors = textFieldColors(theme, validation)
    // Null when max is null, zero or negative, so no counter is shown.
    val characterCounter = characterCounter(text, max)
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Label progress: 0 while the field is unfocused and empty, 1 otherwise.
    val labelProgress by animateFloatAsState(
        targetValue = if (!isFocused && text.isBlank()) 0f else 1f,
        label = ""
    )
    // Supporting text forces this slot even when disabled. A positive max alone also opens it, and
    // then only the counter fills it. Max of 0 opens it with no counter.
    val support: (@Composable () -> Unit)? =
        if ((enabled && (validation.supportingText.isNotBlank() || max != null)) || supportingText != null) {
            {
                Row {
                    // Falls back to the validation message, which may be blank.
                    Text(text = supportingText ?: validation.supportingText)
                    characterCounter?.let { Text(text = it) }
                }
            }
        } else null
    // Tint follows the error flag and the interaction state, like the disabled trailing icon.
    val leading: (@Composable () -> Unit)? = if (leadingIcon != null) {
        {
            Icon(
                painterResource(leadingIcon.drawableRes),
                contentDescription = null,
                tint = colors.iconColor(enabled, isError.value, interactionSource).value
            )
        }
    } else null
    // A disabled field always shows its own icon; an enabled one shows the caller's content.
    val trailing: (@Composable () -> Unit)? = if (!enabled) {
        { IconSlot(colors, enabled, interactionSource, isError).Content() }
    } else if (trailingIcon == null) {
        // Null leaves the trailing slot empty.
        null
    } else {
        { trailingIcon() }
    }

    // Always single-line with no prefix or suffix; callers cannot change these.
    TextField(
        isError = isError.value,
        textStyle = textStyleOf(TypographyStyle.InputTextFilled),
        leadingIcon = leading,
        trailingIcon = trailing,
        onValueChange = { onTextChange(it) },
        label = { Text(text = label) },
        value = text,
        readOnly = false,
        placeholder = null,
        modifier = modifier,
        enabled = enabled,
        prefix = null,
        suffix = null,
        supportingText = support,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors
    )
}

@Composable
fun characterCounter(
    text: String,
    max: Int?
): String? =
    if ((max ?: 0) > 0) {
        // Uses named arguments, so the pattern refers to counter and max by name. For example,
        // "abc" with max 10 formats with counter = 3 and max = 10.
        MessageFormat.format(
            stringResource(id = R.string.input_character_counter_with_max),
            mapOf("counter" to text.length, "max" to max)
        )
    } else null

@Composable
fun textFieldColors(theme: Theme, validation: IconSlot2): TextFieldColors {
    // This is an exhaustive when expression, so a new Validation subtype fails to compile until it
    // gets a border color here and a label color below.
    val validationBorderColor = when (validation) {
        is HiddenIcon -> Token.Color.InputBorder
        is ErrorTextFieldState -> Token.Color.InputBorderError
        is ErrorIcon -> Token.Color.InputBorderWarning
    }
    val borderColor = resolve(theme, validationBorderColor)

    val validationLabelColor = when (validation) {
        is HiddenIcon -> Token.Color.InputForegroundLabel
        is ErrorTextFieldState -> Token.Color.InputForegroundMessageError
        is ErrorIcon -> Token.Color.InputForegroundMessageWarning
    }
    val labelColor = resolve(theme, validationLabelColor)
    // The read-only label color does not depend on validation.
    val readOnlyLabelColor = resolve(theme, Token.Color.InputForegroundLabelDisabled)
    // Only HiddenIcon gets a separate focused border. The error states keep their validation
    // border while focused.
    val focusedBorderColor = if (validation is HiddenIcon) resolve(theme, Token.Color.InputBorderFocused) else borderColor
    // Each color is named by the slot it fills.
    return TextFieldDefaults.colors(
        focusedTextColor = resolve(theme, Token.Color.InputForegroundFilled),
        unfocusedTextColor = resolve(theme, Token.Color.InputForegroundFilled),
        disabledTextColor = resolve(theme, Token.Color.InputForegroundFilledDisabled),
        errorTextColor = resolve(theme, Token.Color.InputForegroundFilled),
        focusedContainerColor = resolve(theme, Token.Color.InputSurface),
        unfocusedContainerColor = resolve(theme, Token.Color.InputSurface),
        disabledContainerColor = resolve(theme, Token.Color.InputSurface),
        errorContainerColor = resolve(theme, Token.Color.InputSurface),
        cursorColor = resolve(theme, Token.Color.InputForegroundFilled),
        errorCursorColor = resolve(theme, Token.Color.InputForegroundFilled),
        focusedIndicatorColor = focusedBorderColor,
        unfocusedIndicatorColor = borderColor,
        disabledIndicatorColor = resolve(theme, Token.Color.InputBorderDisabled),
        errorIndicatorColor = borderColor,
        focusedLeadingIconColor = resolve(theme, Token.Color.InputForegroundLabel),
        unfocusedLeadingIconColor = resolve(theme, Token.Color.InputForegroundLabel),
        disabledLeadingIconColor = resolve(theme, Token.Color.InputForegroundLabelDisabled),
        errorLeadingIconColor = resolve(theme, Token.Color.InputForegroundLabel),
        focusedTrailingIconColor = labelColor,
        unfocusedTrailingIconColor = labelColor,
        disabledTrailingIconColor = readOnlyLabelColor,
        errorTrailingIconColor = labelColor,
        focusedLabelColor = resolve(theme, Token.Color.InputForegroundFilled),
        unfocusedLabelColor = resolve(theme, Token.Color.InputForegroundFilled),
        disabledLabelColor = resolve(theme, Token.Color.InputForegroundFilledDisabled),
        errorLabelColor = resolve(theme, Token.Color.InputForegroundFilled),
        focusedPlaceholderColor = resolve(theme, Token.Color.InputForegroundFilled),
        unfocusedPlaceholderColor = resolve(theme, Token.Color.InputForegroundFilled),
        disabledPlaceholderColor = resolve(theme, Token.Color.InputForegroundFilledDisabled),
        errorPlaceholderColor = resolve(theme, Token.Color.InputForegroundFilled)
    )
}
