package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

object FriendsPreview : @Composable (Theme) -> Unit {

    private fun onPageSelected(index: Int) {}
    @Composable
    override fun invoke(it: Theme) {
        // Unselected state with a no-op handler; remember keeps one callback reference across
        // recompositions.
        TitledAppBar(
            isSelected = false,
            onNavigateBack = EmptyUiEventHandler(),
            title = "Friends",
            onPageSelected = remember { (::onPageSelected) },
        )
    }
}
