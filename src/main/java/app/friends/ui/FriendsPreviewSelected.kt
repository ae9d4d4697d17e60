/*
 * Preview of TitledAppBar with visible true, so the selected look can be compared with the other
 * preview.
 */
package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Ignores the index, so clicks do nothing.
 */
private fun onPageSelected(index: Int) {}

@Preview
@Composable
fun FriendsPreviewSelected() {
    TitledAppBar(
        visible = true,
        uiEventHandler = EmptyUiEventHandler(),
        title = "Friends",
        onClick = remember { (::onPageSelected) },
    )
}
