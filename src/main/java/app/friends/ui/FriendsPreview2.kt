package app.friends.ui

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Preview content:
 * - A visible TopBar titled "Friends" with the default modifier.
 */
internal val FriendsPreview2: @Composable (Theme) -> Unit = { _ ->
    val uiEventHandler = EmptyUiEventHandler()

    TopBar(
        title = "Friends",
        visible = true,
        uiEventHandler = uiEventHandler
    )
}
