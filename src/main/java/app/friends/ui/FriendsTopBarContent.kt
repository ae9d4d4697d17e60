/*
 * Shows a visible TopBar with the fixed title "Friends" and hands its events to a freshly built
 * EmptyUiEventHandler.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsTopBarContent {

    @Composable
    @UiComposable
    operator fun invoke() {
        TopBar("Friends", EmptyUiEventHandler(), visible = true)
    }
}
