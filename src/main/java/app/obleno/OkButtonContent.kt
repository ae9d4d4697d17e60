package app.obleno

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons
import com.netflix.hawkins.consumer.tokens.Theme

/**
 * Full-width "OK" button of the error dialog.
 *
 * @param onOkClicked the action invoked when the user taps the button.
 */
@Composable
internal fun OkButtonContent(
    onOkClicked: () -> Unit,
) {
    // Label and Light theme are fixed here, not taken from the caller; fillMaxWidth stretches the
    // button across the dialog.
    TypedButtonNoIcons(
        ButtonType.Brand,
        "OK",
        onOkClicked,
        Modifier.fillMaxWidth(),
        Theme.Light,
    )
}
