/*
 * Renders a typed button that can switch to a loading state, with a spinner drawn centered over
 * it. The button stays in the layout while loading, so the Box keeps its size and nearby content
 * does not shift.
 */
package app.obleno

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.iconbutton.ButtonType
import app.iconbutton.ButtonSize
import app.iconbutton.TypedButtonNoIcons
import app.spinner.Spinner
import app.spinner.SpinnerSize

/**
 * Typed button with a loading state: while [isLoading] is set, the button is
 * made fully transparent and a spinner is drawn centered over it.
 */
@Composable
fun ProgressButtonContent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonKind: ButtonType = ButtonType.Primary,
    buttonSize: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    Box(modifier = modifier) {
        // Alpha 0 only hides the button, and onClick and enabled pass through unchanged, so taps
        // still reach onClick while loading unless enabled is false.
        TypedButtonNoIcons(
            buttonKind,
            text,
            onClick,
            Modifier.alpha(if (isLoading) 0.0f else 1.0f),
            size = buttonSize,
            enabled = enabled,
        )
        if (isLoading) {
            LoadingProgress()
        }
    }
}

@Composable
private fun BoxScope.LoadingProgress() {
    // Clip and padding come after the 32dp size, so the spinner draws in a 20dp area (32 minus 6
    // on each side).
    Spinner(
        modifier = Modifier
            .align(Alignment.Center)
            .size(32.dp)
            .clip(CircleShape)
            .padding(6.dp),
        size = SpinnerSize.Standard,
        strokeWidth = 2.dp,
    )
}
