/*
 * Renders a Material 3 button whose content is text with an optional icon before or after it.
 * Content builds the outer Button with a size-dependent minimum height, a 4dp rounded shape and no
 * elevation, then hands the button row to ButtonContent. ButtonContent picks a layout from which
 * icon is set and uses the helpers for the text, the 8dp gap and the icon.
 */
package app.iconbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.icons.HawkinsIcon

import icon.HawkinsIconImage
import icon.SuccessIconStyle

internal class IconTextButtonContent(
    private val modifier: Modifier,
    private val size: ButtonSize,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val colors: ButtonColors,
    private val border: BorderStroke?,
    private val interactionSource: MutableInteractionSource,
    private val leadingIcon: HawkinsIcon?,
    private val trailingIcon: HawkinsIcon?,
    private val text: String?,
    private val textStyle: TextStyle,
) {

    @Composable
    fun Content() {
        // Minimum height per size, in declaration order of the sizes
        val minHeight = when (size.ordinal) {
            0 -> 32.dp
            1 -> 40.dp
            2 -> 48.dp
            else -> throw NoWhenBranchMatchedException()
        }
        // This only raises the minimum, so a caller's modifier can still make the button larger;
        // the width floor is the Material default.
        val responsiveModifier = modifier.defaultMinSize(ButtonDefaults.MinWidth, minHeight)

        val shape = RoundedCornerShape(4.dp)
        // Zero vertical padding leaves the height to the minimum above and to the content, such as
        // wrapped text.
        val contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 0.dp
        )

        Button(
            onClick = onClick,
            modifier = responsiveModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = null,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // This passes the button's RowScope, so items that ButtonContent emits directly sit
            // side by side in the button row.
            ButtonContent(this)
        }
    }

    /**
     * Draws nothing when the text is null; otherwise the text wraps to at most three lines and
     * ends with an ellipsis.
     */
    @Composable
    private fun TextContent(
        textString: String?,
        style: TextStyle
    ) {
        if (textString != null) {
            Text(
                text = textString,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = style
            )
        }
    }

    @Composable
    private fun Spacer() {
        // Fully qualified because this class's own Spacer has the same name.
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
    }

    @Composable
    private fun IconContent(
        buttonSize: ButtonSize,
        icon: HawkinsIcon
    ) {
        val style = when (buttonSize) {
            ButtonSize.Small -> SuccessIconStyle.Small
            else -> SuccessIconStyle.Standard
        }
        HawkinsIconImage(icon, null, size = style)
    }

    /**
     * The leading icon wins, so when both icons are set the trailing one is ignored. With neither
     * icon only the text is drawn, and with no text as well the button is empty.
     */
    @Composable
    private fun ButtonContent(scope: RowScope) {
        if (leadingIcon != null) {
            IconContent(size, leadingIcon)
            Spacer()
            TextContent(text, textStyle)
        } else if (trailingIcon != null) {
            // The nested row takes its tallest child's height and centers the children vertically,
            // so the text and the icon share a centerline.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (text != null) {
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = textStyle
                    )
                }
                Spacer()
                IconContent(size, trailingIcon)
            }
        } else {
            TextContent(text, textStyle)
        }
    }
}
