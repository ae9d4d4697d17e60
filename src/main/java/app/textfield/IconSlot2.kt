/*
 * A closed set of text-field icon slots, each carrying supporting text. drawIcon picks a glyph by
 * the slot's runtime type and tints it from TextFieldColors for the given enabled, error and
 * interaction state.
 */
package app.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.icons.HawkinsIcon

import androidx.compose.material3.TextFieldColors

sealed class IconSlot2(val supportingText: String) {

    @Composable
    @UiComposable
    fun drawIcon(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
        modifier: Modifier = Modifier,
    ) {
        // The subclasses are sealed, so this when stays exhaustive and a new variant must get a
        // branch here.
        when (this) {
            is ErrorIcon -> {
                // A null content description leaves the icon without an accessibility label.
                // Reading .value makes the tint follow changes to the color State.
                Icon(
                    painterResource(HawkinsIcon.ErrorGlyph.drawableRes),
                    null,
                    modifier = modifier,
                    tint = colors.iconColor(enabled, isError, interactionSource).value
                )
            }

            is ErrorTextFieldState -> {
                Icon(
                    painterResource(HawkinsIcon.RetryGlyph.drawableRes),
                    null,
                    modifier = modifier,
                    tint = colors.iconColor(enabled, isError, interactionSource).value
                )
            }
            is HiddenIcon -> {
                // this slot shows no icon
            }
        }
    }

    override fun toString(): String {
        // Yields only the variant's simple class name, such as ErrorIcon; supportingText is left
        // out.
        return this::class.java.simpleName
    }
}
