/*
 * DecorationBox turns a field's value, focus and state into the inputs of app.textfield2's
 * DecoratedTextField. These are an animated label progress, a placeholder shown only when allowed,
 * and each optional slot wrapped so its content colour follows the field's state. A container
 * lambda draws the indicator. Absent slots stay null on the way through, and every colour comes
 * from stateColor with one precedence.
 */
package app.textfieldstyle

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.textfield.DecorationStyle
import app.textfield.TextFieldDimens
import app.textfield2.DecoratedTextField
import app.textfieldcommon.stateColor

/** app.textfield2's name for material3's text-field colours. */
typealias FieldColors = androidx.compose.material3.TextFieldColors

object FieldDefaults {
    /** The field's minimum width. */
    val TextFieldBackedPadding = 280.dp

    /**
     * The decoration around app.textfield2's inner text field: the label rises (progress 0 to 1) while the field is
     * focused or holds text, the placeholder shows only then and while the text is empty, each slot takes its colour
     * by the field's state, and the container draws an underline (Standard, Filled) or an outline in [shape].
     */
    @Composable
    fun DecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        variant: DecorationStyle,
        inputType: TextFieldDimens,
        isError: Boolean,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?,
        trailingIcon: (@Composable () -> Unit)?,
        prefix: (@Composable () -> Unit)?,
        suffix: (@Composable () -> Unit)?,
        supportingText: (@Composable () -> Unit)?,
        shape: Shape,
        colors: FieldColors,
    ) {
        // Read directly as a value, so a focus change recomposes the box and retargets the label
        // animation.
        val focused = interactionSource.collectIsFocusedAsState().value
        val empty = visualTransformation.filter(AnnotatedString(value)).text.isEmpty()
        // The target is 1 when the field is focused, when the transformed text is non-empty, or
        // when there is no label. Emptiness is judged after visualTransformation, so a
        // transformation that yields text for an empty value keeps the label risen.
        val progress = animateFloatAsState(if (focused || !empty || label == null) 1f else 0f, label = "").value
        @Composable
        fun tint(slot: (@Composable () -> Unit)?, disabled: Color, error: Color, focusedColor: Color, unfocused: Color): (@Composable () -> Unit)? {
            // Each call resolves its slot's colour with the same precedence as the other slots.
            val color = stateColor(enabled, isError, interactionSource, disabled, error, focusedColor, unfocused)
            // Providing LocalContentColor tints material3 icons and text inside the slot; a null
            // slot stays null, so DecoratedTextField treats it as absent.
            return slot?.let { s -> @Composable { CompositionLocalProvider(LocalContentColor provides color) { s() } } }
        }
        // The placeholder is passed on only when the text is empty and progress is exactly 1f, so
        // it stays hidden while the label is still animating upward.
        val hint = tint(placeholder, colors.disabledPlaceholderColor, colors.errorPlaceholderColor, colors.focusedPlaceholderColor, colors.unfocusedPlaceholderColor)
        // One indicator colour serves both the outline and the underline.
        val indicator = stateColor(enabled, isError, interactionSource, colors.disabledIndicatorColor, colors.errorIndicatorColor, colors.focusedIndicatorColor, colors.unfocusedIndicatorColor)
        // Contained and Outlined get a border in shape; Standard and Filled get an underline.
        val outlined = variant == DecorationStyle.Contained || variant == DecorationStyle.Outlined
        // Content padding depends only on whether a label slot exists.
        DecoratedTextField(
            interactionSource,
            if (label != null) TextFieldDefaults.contentPaddingWithLabel() else TextFieldDefaults.contentPaddingWithoutLabel(),
            colors,
            singleLine,
            innerTextField,
            if (hint != null && empty && progress == 1f) { m -> Box(m) { hint() } } else null,
            tint(label, colors.disabledLabelColor, colors.errorLabelColor, colors.focusedLabelColor, colors.unfocusedLabelColor),
            tint(leadingIcon, colors.disabledLeadingIconColor, colors.errorLeadingIconColor, colors.focusedLeadingIconColor, colors.unfocusedLeadingIconColor),
            tint(trailingIcon, colors.disabledTrailingIconColor, colors.errorTrailingIconColor, colors.focusedTrailingIconColor, colors.unfocusedTrailingIconColor),
            tint(prefix, colors.disabledPrefixColor, colors.errorPrefixColor, colors.focusedPrefixColor, colors.unfocusedPrefixColor),
            tint(suffix, colors.disabledSuffixColor, colors.errorSuffixColor, colors.focusedSuffixColor, colors.unfocusedSuffixColor),
            tint(supportingText, colors.disabledSupportingTextColor, colors.errorSupportingTextColor, colors.focusedSupportingTextColor, colors.unfocusedSupportingTextColor),
            progress,
            {
                // Focus thickens the indicator from 1 dp to 2 dp.
                val width = if (focused) 2.dp else 1.dp
                Box(if (outlined) Modifier.fillMaxSize().border(width, indicator, shape) else Modifier.fillMaxSize().drawBehind {
                    // The line runs along the bottom edge at twice the width in px. Because a
                    // stroke is centred on its line, half of it lies below the box's bottom edge.
                    drawLine(indicator, Offset(0f, size.height), Offset(size.width, size.height), width.toPx() * 2)
                })
            },
            containerEnabled = enabled,
            isError = isError,
        )
    }
}
