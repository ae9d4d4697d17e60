package button

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.iconbutton.ButtonSize
import app.iconbutton.ButtonType

/**
 * A row's action button: [text] in the [variant]'s look; while [idle] is false (the action runs or has
 * succeeded) it takes no taps.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    variant: ButtonType,
    size: ButtonSize,
    enabled: Boolean,
    idle: Boolean,
) {
    val content: @Composable () -> Unit = { Text(text) }
    if (variant == ButtonType.Primary) {
        Button(onClick, modifier, enabled && idle) { content() }
    } else {
        OutlinedButton(onClick, modifier, enabled && idle) { content() }
    }
}
