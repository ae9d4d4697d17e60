package app.textfield

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.b0_2
import androidx.compose.foundation.text.d0_2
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
import fieldstyle.TextFieldColors
import fieldstyle.TextFieldDefaults
import app.textfield2.TextField
import theming.LocalTheme
import theming.resolve
import theming.textStyle
import typography.TextToken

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
    validation: Validation = HiddenIcon(""),
    supportingText: String? = null,
    decorationStyle: DecorationStyle = DecorationStyle.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: d0_2 = d0_2.e.a(),
    keyboardActions: b0_2 = b0_2.g.a(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    max: Int? = null
) {
    // Remembered once, so this flag reflects the validation passed on first composition.
    val isError = remember { mutableStateOf(validation is ErrorTextFieldState) }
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
        if ((enabled && (validation.message.isNotBlank() || max != null)) || supportingText != null) {
            {
                Row {
                    // Falls back to the validation message, which may be blank.
                    Text(text = supportingText ?: validation.message)
                    characterCounter?.let { Text(text = it) }
                }
            }
        } else null
    // Tint follows the error flag and the interaction state, like the disabled trailing icon.
    val leading: (@Composable () -> Unit)? = if (leadingIcon != null) {
        {
            Icon(
                painterResource(leadingIcon.d()),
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
        textStyle = textStyle(TextToken.Input),
        leadingIcon = leading,
        trailingIcon = trailing,
        onTextChange = { onTextChange(it) },
        label = { Text(text = label) },
        text = text,
        decorationStyle = decorationStyle,
        type = FieldType.Input,
        modifier = modifier,
        enabled = enabled,
        prefix = null,
        suffix = null,
        support = support,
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
fun textFieldColors(theme: Theme, validation: Validation): TextFieldColors {
    // This is an exhaustive when expression, so a new Validation subtype fails to compile until it
    // gets a border color here and a label color below.
    val validationBorderColor = when (validation) {
        is HiddenIcon -> Token.Color.t2_2
        is ErrorTextFieldState -> Token.Color.v2_2
        is ErrorIcon -> Token.Color.x2_2
    }
    val borderColor = resolve(theme, validationBorderColor)

    val validationLabelColor = when (validation) {
        is HiddenIcon -> Token.Color.a3_2
        is ErrorTextFieldState -> Token.Color.c3_2
        is ErrorIcon -> Token.Color.d3_2
    }
    val labelColor = resolve(theme, validationLabelColor)
    // The read-only label color does not depend on validation.
    val readOnlyLabelColor = resolve(theme, Token.Color.b3_2)
    // Only HiddenIcon gets a separate focused border. The error states keep their validation
    // border while focused.
    val focusedBorderColor = if (validation is HiddenIcon) resolve(theme, Token.Color.w2_2) else borderColor
    // Arguments are positional, so each color's place in this list decides which slot it fills.
    // Reordering them swaps colors without any compile error.
    return TextFieldDefaults.colors(
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.z2_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.e3_2),
        resolve(theme, Token.Color.e3_2),
        resolve(theme, Token.Color.e3_2),
        resolve(theme, Token.Color.e3_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.y2_2),
        focusedBorderColor,
        borderColor,
        resolve(theme, Token.Color.u2_2),
        borderColor,
        resolve(theme, Token.Color.a3_2),
        resolve(theme, Token.Color.a3_2),
        resolve(theme, Token.Color.b3_2),
        resolve(theme, Token.Color.a3_2),
        labelColor,
        labelColor,
        readOnlyLabelColor,
        labelColor,
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.z2_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.y2_2),
        resolve(theme, Token.Color.z2_2),
        resolve(theme, Token.Color.y2_2)
    )
}
