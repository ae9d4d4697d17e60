/*
 * Previews TabbedScreen with a two-page pager, two tab titles and the title "Friends", using
 * handlers that ignore all input.
 */
package app.friends.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

/**
 * Two pages, one for each entry in the titles list.
 */
private fun pageCount() = 2
private fun onPageSelected(index: Int) {}

@Preview
@Composable
fun FriendsTabsPreview() {
    TabbedScreen(
        visible = false,
        uiEventHandler = EmptyUiEventHandler(),
        pagerState = rememberPagerState(pageCount = remember { (::pageCount) }),
        titles = listOf("Friends List", "Friends List2"),
        title = "Friends",
        appBarHeight = remember { (::onPageSelected) },
    )
}
