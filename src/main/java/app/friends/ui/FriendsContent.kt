/*
 * Draws a screen header: a transparent top app bar holding only a back arrow, then an optional
 * title in the standard header style, then a tab row tied to the given pager state. The class
 * keeps the title, pager state, tab labels and event handler, and calling it as a composable emits
 * those three pieces in that order. Pressing the arrow sends BaseUiEvent.NavigationBack to the
 * handler through sendNavigationBack.
 */
package app.friends.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.theme.TypographyStyle
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import ui.pager.TabRow

class FriendsContent(
    val title: String?,
    val pagerState: PagerState,
    val tabs: List<String>,
    val eventHandler: UiEventHandler
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {

        // The title slot is empty on purpose, leaving the bar to show only the navigation icon.
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { sendNavigationBack(eventHandler) }) {
                    // With contentDescription null, accessibility services get no label for this
                    // button.
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
        // The title text is drawn on its own, after the app bar
        title?.let {
            // Skipped when title is null, so no space is taken by empty text.
            RenderColoredText(
                text = it,
                style = TypographyStyle.HeaderStandard,
            )
        }
        // Padded 12.dp on every side.
        TabRow(
            pagerState = pagerState,
            tabTitles = tabs,
            modifier = Modifier.fillMaxWidth()

                .padding(
                    horizontal = 12.dp,
                    vertical = 12.dp,
                ),
        )

    }

    /**
     * Turns a tap on the back arrow into the one event this header sends.
     */
    private fun sendNavigationBack(uiEventHandler: UiEventHandler) {
        uiEventHandler.onUiEvent(
            BaseUiEvent.NavigationBack
        )
    }
}
