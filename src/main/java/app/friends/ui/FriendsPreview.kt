/*
 * Preview of TitledAppBar with visible false, the title "Friends", an empty event handler and a
 * page callback that does nothing.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Ignores the index, so page clicks have no effect.
 */
private fun onPageSelected(index: Int) {}

@Preview
@Composable
fun FriendsPreview() {
    TitledAppBar(
        visible = false,
        uiEventHandler = EmptyUiEventHandler(),
        title = "Friends",
        onClick = remember { (::onPageSelected) },
    )
}
