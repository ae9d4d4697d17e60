/*
 * Wraps BasicTextField with a String value so that one object carries every setting a decorated
 * text field needs. renderField sizes the field by decoration style and picks the cursor color
 * from the error flag. It then passes the same text, interaction source, variant, input type,
 * colors and optional slots to FieldDefaults.DecorationBox, so the editable text and its
 * decorations work from the same state. Every property is a val, so different settings need a new
 * instance.
 */
package app.textfield2

import app.textfield.DecorationStyle
import app.textfield.FieldDimens
import app.textfieldstyle.FieldColors
import app.textfieldstyle.FieldDefaults
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// Holds the values the text field is drawn with
internal class TextFieldContentLambda(
    val modifier: Modifier,
    val variant: DecorationStyle,
    val colors: FieldColors,
    val isError: Boolean,
    val text: String,
    val onValueChange: (String) -> Unit,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val inputType: FieldDimens,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val prefix: (@Composable () -> Unit)?,
    val suffix: (@Composable () -> Unit)?,
    val supportingText: (@Composable () -> Unit)?,
    val shape: Shape,
) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderField() {
        // The backed padding constant serves as the minimum width, and the height depends on the
        // variant. defaultMinSize only applies when incoming constraints leave the size
        // unspecified, so an explicit size in modifier still wins.
        val padding = FieldDefaults.TextFieldBackedPadding
        // Standard and Filled get TextFieldMinHeight, while Contained and Outlined get
        // ContainerMinHeight. Because this when is an expression with no else, a new
        // DecorationStyle value needs a branch here.
        val minHeight = when (variant) {
            DecorationStyle.Standard, DecorationStyle.Filled -> TextFieldMinHeight
            DecorationStyle.Contained, DecorationStyle.Outlined -> ContainerMinHeight
        }
        val modifier1 = modifier.defaultMinSize(padding, minHeight)
        // The cursor takes the error color while the field is in error.
        val cursorColor = rememberUpdatedState(
            if (isError) colors.errorCursorColor else colors.cursorColor
        ).value
        // decorationBox receives the inner editable text and hands it, with the same text, flags,
        // slots, shape and colors, to FieldDefaults.DecorationBox, which lays the decorations out
        // around it.
        BasicTextField(
            text,
            onValueChange,
            modifier1,
            enabled,
            readOnly,
            textStyle,
            keyboardOptions,
            keyboardActions,
            singleLine,
            maxLines,
            minLines,
            visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                FieldDefaults.DecorationBox(
                    text,
                    innerTextField,
                    enabled,
                    singleLine,
                    visualTransformation,
                    interactionSource,
                    variant,
                    inputType,
                    isError,
                    label,
                    placeholder,
                    leadingIcon,
                    trailingIcon,
                    prefix,
                    suffix,
                    supportingText,
                    shape,
                    colors,
                )
            },
        )
    }
}
