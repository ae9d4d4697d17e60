/*
 * Draws the field's label, with its style driven by the animated alpha and its color by the
 * enabled and focused flags.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.lerp
import androidx.compose.material3.TextFieldColors
import app.theme.TypographyStyle
import app.theme.textStyleOf

@Composable
internal fun LabelTextContent(
    alphaState: State<Float>,
    colors: TextFieldColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    text: String,
    focused: State<Boolean>
) {
    // Label style moves from the filled-text style to the label style as alphaState goes from 0 to 1
    val style = lerp(
        textStyleOf(TypographyStyle.InputTextAreaTextFilled),
        textStyleOf(TypographyStyle.InputTextAreaTextLabelFilled),
        alphaState.value
    )
    // The color is re-read on each recomposition, so it follows enabled and the focused flag,
    // which TextFieldImpl fills with its error state.
    val colorToken = colors.labelColor(enabled, focused.value, interactionSource).value

    Text(text, Modifier.fillMaxWidth(), colorToken, style = style)
}
