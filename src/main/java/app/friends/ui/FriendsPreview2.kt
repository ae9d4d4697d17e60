package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Preview content:
 * - A visible TopBar titled "Friends" with the default modifier.
 */
@Preview
@Composable
internal fun FriendsPreview2() {
    val uiEventHandler = EmptyUiEventHandler()

    TopBar(
        title = "Friends",
        visible = true,
        uiEventHandler = uiEventHandler
    )
}
