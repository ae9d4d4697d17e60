/*
 * Draws the error glyph, tinted by the text field colors for the enabled flag, a shared state flag
 * and the interaction source.
 */
package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import androidx.compose.material3.TextFieldColors

/**
 * InputField passes its isError state as hasContent; reading its value during composition redraws
 * the icon's tint whenever that state changes.
 */
internal class IconSlot(
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val hasContent: MutableState<Boolean>
) {

    @Composable
    fun Content() {
        Box {
            Icon(
                painterResource(HawkinsIcon.ErrorGlyph.drawableRes),
                contentDescription = null,
                tint = colors.iconColor(enabled, hasContent.value, interactionSource).value
            )
        }
    }
}
