/*
 * Lays out the area under a text field as one row. On the left, a column takes the spare width and
 * holds an optional description line, then the state's supporting text with its icon. On the right
 * sits an optional counter string. The visible flag gates the supporting row and the counter.
 * Their colors come from the shared TextFieldColors using visible, focused.value and
 * interactionSource, and TextFieldImpl passes its error flag as focused.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TextFieldColors
import app.design.text.PlainText
import app.design.text.StyledText
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token

@Composable
internal fun DecoratedFieldContent(
    type: TextFieldDimens,
    text: String?,
    visible: Boolean,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource,
    label: String?,
    state: IconSlot2,
    focused: State<Boolean>
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives this column all the width the counter leaves, so long supporting text
        // wraps instead of pushing the counter out; itemSpacing separates the description from the
        // supporting row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(type.itemSpacing)) {
            if (label != null) {
                StyledText(
                    label,
                    color = Token.Color.InputTextAreaForegroundDescription,
                    style = TypographyStyle.InputTextAreaTextMessage
                )
            }
            // Both conditions must hold: blank state text or visible false drops the icon and the
            // text, while the description above still shows.
            if (!state.supportingText.isBlank() && visible) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // HiddenIcon states skip the icon but keep their text.
                    if (state !is HiddenIcon) {
                        state.drawIcon(
                            visible,
                            focused.value,
                            interactionSource,
                            colors,
                            Modifier.padding(vertical = type.iconVerticalPadding)
                                .padding(end = type.iconEndPadding)
                                .size(16.dp)
                        )
                    }

                    PlainText(
                        state.supportingText,
                        colors.supportingTextColor(visible, focused.value, interactionSource).value,
                        style = TypographyStyle.InputTextAreaTextMessage
                    )
                }
            }
        }
        // Character counter, shown beside the supporting content
        if (text != null && visible) {
            // The counter uses labelColor, not the supporting-text color, and is centered against
            // the taller left column.
            PlainText(
                text,
                colors.labelColor(visible, focused.value, interactionSource).value,
                Modifier.align(Alignment.CenterVertically).height(IntrinsicSize.Max),
                style = TypographyStyle.InputTextAreaTextMessage
            )
        }
    }
}
