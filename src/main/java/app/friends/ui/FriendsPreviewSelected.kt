package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsPreviewSelected: @Composable (Theme) -> Unit  {
    private fun onPageSelected(index: Int) {}
    @Composable
    override fun invoke(it: Theme) {
        // Same as FriendsPreview except isSelected is true; events still go nowhere.
        TitledAppBar(
            isSelected = true,
            onNavigateBack = EmptyUiEventHandler(),
            title = "Friends",
            onPageSelected = remember { (::onPageSelected) },
        )
    }
}
