package app.obleno

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.theme.tokenColor
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

/**
 * Shows a single-action error dialog.
 *
 * The dialog renders [title] and [description]; tapping the OK button forwards
 * to [onOkClicked]. Back press and outside clicks do not dismiss it.
 *
 * @param title the dialog title.
 * @param description the supporting detail.
 * @param modifier the Compose Modifier passed by the host.
 * @param onOkClicked the action invoked when the user taps OK.
 */
@Composable
private fun ErrorDialog(
    title: String,
    description: String,
    modifier: Modifier,
    onOkClicked: () -> Unit,
) {
    val containerColor = tokenColor(Token.Color.Gray900)
    val dialogModifier = modifier.wrapContentHeight()
    // With both flags false, only the OK button closes the dialog; the host must remove it from
    // onOkClicked.
    val properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    )
    AlertDialog(
        onDismissRequest = remember { {} },
        confirmButton = { OkButtonContent(onOkClicked) },
        modifier = dialogModifier,
        title = { TitleText(title) },
        text = { DescriptionText(description) },
        containerColor = containerColor,
        properties = properties,
    )
}

/**
 * Resolves a login-failure status code into a localized title and message
 * and renders an [ErrorDialog]: -7 maps to the no-network copy, anything
 * else (including null) to the generic failure copy.
 *
 * @param onOkClicked invoked when the user confirms.
 * @param modifier the optional Modifier passed by the host.
 * @param statusCode the failure status.
 */
@Composable
internal fun ErrorState(
    onOkClicked: () -> Unit,
    modifier: Modifier = Modifier,
    statusCode: Int? = null,
) {
    // stringResource resolves the copy for the current locale at composition, so it follows
    // configuration changes.
    val (titleRes, messageRes) = if (statusCode == -7) {
        R.string.error_no_network_title to R.string.error_no_network_message
    } else {
        R.string.error_login_failure_unknown_title to R.string.error_login_failure_unknown_message
    }
    ErrorDialog(
        stringResource(titleRes),
        stringResource(messageRes),
        modifier,
        onOkClicked,
    )
}
