/*
 * Passes a decoration style and a field dimension set down to nested composables through two
 * static composition locals, then reads both back when a decorated field is drawn.
 * TextFieldVariant and TextFieldInputType set the values for their content. DecoratedTextField
 * then hands the values current at its call site to DecorationBox, together with a container
 * lambda built from its colors and its enabled and error flags. A field drawn outside both
 * providers falls back to Standard and Input.
 */
package app.textfield2

import app.textfield.DecorationStyle
import app.textfield.FieldDimens
import app.textfieldstyle.FieldColors
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * A static local fits values that rarely change, because changing the provided value recomposes
 * the whole provided subtree, not just the readers.
 */
val variantLocal: ProvidableCompositionLocal<DecorationStyle> = staticCompositionLocalOf(::defaultVariant)

val inputTypeLocal: ProvidableCompositionLocal<FieldDimens> = staticCompositionLocalOf(::defaultInputType)

fun defaultVariant(): DecorationStyle = DecorationStyle.Standard
fun defaultInputType(): FieldDimens = FieldDimens.Input

@Composable
fun TextFieldVariant(
    variant: DecorationStyle = DecorationStyle.Standard,
    content: @Composable () -> Unit,
) {
    // Only content composed inside this call sees the given variant, and composables outside it
    // keep the outer or default value.
    CompositionLocalProvider(variantLocal provides variant, content = content)
}

@Composable
fun TextFieldInputType(
    inputType: FieldDimens = FieldDimens.Input,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(inputTypeLocal provides inputType, content = content)
}

@Composable
fun DecoratedTextField(
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: FieldColors,
    singleLine: Boolean,
    innerTextField: @Composable () -> Unit,
    placeholder: (@Composable (Modifier) -> Unit)?,
    label: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    labelProgress: Float,
    container: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    containerEnabled: Boolean = true,
    isError: Boolean = false,
) {
    // Wraps container so it is drawn with these colors and the enabled and error flags.
    // DecorationBox itself gets no colors or error flag, so this lambda is the only way they reach
    // the container.
    val container2: @Composable () -> Unit = {
        ContainerContent(colors, containerEnabled, isError, interactionSource, container).renderContainer()
    }
    // Arguments are positional, with supportingText after the container. Keep this order in step with
    // DecorationBox's parameters.
    DecorationBox(
        innerTextField,
        label,
        placeholder,
        leadingIcon,
        trailingIcon,
        prefix,
        suffix,
        singleLine,
        labelProgress,
        container2,
        supportingText,
        contentPadding,
        inputTypeLocal.current,
        variantLocal.current,
        modifier,
    )
}
