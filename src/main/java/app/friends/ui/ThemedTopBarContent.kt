package app.friends.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import com.netflix.hawkins.consumer.tokens.Theme

object ThemedTopBarContent {
    @Composable
    @UiComposable
    operator fun invoke(theme: Theme) {
        // The empty onSizeChanged lambda drops every reported size.
        ScreenComposables.AnimatedSurface(true, onSizeChanged = {}, content = ComposableSingletons.lambda10)
    }
}
