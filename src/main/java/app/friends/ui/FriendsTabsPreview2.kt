package app.friends.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Preview content:
 * - A TabbedScreen with 2 tabs.
 * - The app bar height callback does nothing in the preview.
 */
@Preview
@Composable
internal fun FriendsTabsPreview2() {
    val uiEventHandler = EmptyUiEventHandler()

    val pagerState = rememberPagerState(
        pageCount = { 2 }
    )

    val titles = listOf("Friends List", "Friends List2")

    TabbedScreen(
        title = "Friends",
        visible = true,
        uiEventHandler = uiEventHandler,
        pagerState = pagerState,
        titles = titles,
        appBarHeight = { _ ->
            // no-op in preview
        }
    )
}
