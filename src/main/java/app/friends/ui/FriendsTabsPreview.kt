package app.friends.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsTabsPreview : @Composable (Theme) -> Unit  {

    /**
     * Two pages, one for each label passed as tabs.
     */
    private fun pageCount() = 2
    private fun onPageSelected(index: Int) {}

    @Composable
    override fun invoke(it: Theme) {
        // rememberPagerState takes pageCount as a lambda; remembering the reference keeps it
        // stable across recompositions.
        TabbedScreen(
            isSelected = false,
            onNavigateBack = EmptyUiEventHandler(),
            pagerState = rememberPagerState(pageCount = remember { (::pageCount) }),
            tabs = listOf("Friends List", "Friends List2"),
            title = "Friends",
            onPageSelected = remember { (::onPageSelected) },
        )
    }
}
