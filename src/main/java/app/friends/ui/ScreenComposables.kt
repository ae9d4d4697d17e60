/*
 * Builds the friends screen's top bars. TopBar draws a transparent Material 3 app bar whose back
 * button and visible-only action send events to a UiEventHandler. TabbedScreen and TitledAppBar
 * place FriendsContent or GameTopBarContent inside AnimatedSurface. AnimatedSurface fades a black
 * scrim in while visible is true and reports the content's measured pixel height through an
 * optional callback. AnimatedBackdrop has the same body as the private AnimatedSurface but is
 * public. The only state held here is the animated alpha; visibility and pager state come from the
 * caller.
 */
package app.friends.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import app.events.OnAddFriendsClick
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    visible: Boolean = false
) {
    TopAppBar(
        title = {
            when {
                // A null title leaves the title slot empty rather than showing blank text.
                title != null -> Text(title)
            }
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = { uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack) }
            ) {
                // The back button always shows and sends BaseUiEvent.NavigationBack, whatever the
                // value of visible.
                Icon(
                    imageVector = Icons.Rounded.ArrowBack,
                    contentDescription = "SkipBack"
                )
            }
        },
        actions = {
            // Actions are only shown while the bar is visible
            if (visible) {
                // The overflow button is left out entirely while visible is false, not just
                // hidden.
                // Inferred: the friends bar's one action is Add Friends (no file names the event).
                IconButton(
                    onClick = { uiEventHandler.onUiEvent(OnAddFriendsClick) }
                ) {
                    // A null description keeps accessibility services from announcing the icon by
                    // itself.
                    Icon(
                        imageVector = Icons.Rounded.MoreVert,
                        contentDescription = null
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * The caller owns pagerState, so it decides the page count. The titles list supplies the tab
 * labels, so its size should match that page count.
 */
@Composable
fun TabbedScreen(
    visible: Boolean,
    uiEventHandler: UiEventHandler,
    pagerState: PagerState,
    titles: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    appBarHeight: (Int) -> Unit
){

    AnimatedSurface(
        visible = visible,
        modifier = modifier,
        appBarHeight = appBarHeight
    ) {
        // FriendsContent returns a composable lambda, which the trailing () invokes immediately
        // inside the surface's Box.
        FriendsContent(
            title,
            eventHandler = uiEventHandler,
            pagerState = pagerState,
            tabs = titles,
        )()

    }

}


/**
 * Shares AnimatedSurface's behaviour, but it is public, so code outside this file can wrap its own
 * bar.
 */
@Composable
fun AnimatedBackdrop(
    visible: Boolean,
    modifier: Modifier = Modifier,
    appBarHeight: ((Int) -> Unit)?,
    appBar: @Composable () -> Unit
) {
    // Animates toward 0.8 while visible and toward 0 while hidden, over 300 ms. Toggling visible
    // mid-fade starts from the current alpha.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (visible) 0.8f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )

    Surface(
        modifier = modifier.drawBehind {
            // The alpha is read inside the draw lambda, so each animation frame only redraws and
            // does not recompose the bar.
            drawRect(Color.Black.copy(alpha = backgroundAlpha))
        },
        color = Color.Transparent
    ) {
        // Reports the measured height of the app bar content
        Box(modifier = Modifier.onGloballyPositioned { appBarHeight?.invoke(it.size.height) }) {
            appBar()
        }
    }
}




/**
 * onClick is passed both as the height callback and to GameTopBarContent, so it receives the
 * measured height in pixels.
 */
@Composable
fun TitledAppBar(
    visible: Boolean,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    title: String? = null,
    onClick: ((Int) -> Unit)? = null
){
    AnimatedSurface(
        visible = visible,
        modifier = modifier,
        appBarHeight = onClick
    ) {
        // Like FriendsContent, GameTopBarContent returns a composable that is invoked at once.
        GameTopBarContent(
            onClick,
            title = title,
            uiEventHandler = uiEventHandler
        )()

    }
}

@Composable
private fun AnimatedSurface(
    visible: Boolean,
    modifier: Modifier = Modifier,
    appBarHeight: ((Int) -> Unit)?,
    appBar: @Composable () -> Unit
) {
    // At visible=true the scrim reaches 80% black; at visible=false it fades fully transparent
    // while the bar itself stays composed.
    val backgroundAlpha by animateFloatAsState(
        targetValue = if (visible) 0.8f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
    )

    // The Surface colour is transparent, so the only visible background is the animated rectangle
    // drawn behind it.
    Surface(
        modifier = modifier.drawBehind {
            drawRect(Color.Black.copy(alpha = backgroundAlpha))
        },
        color = Color.Transparent
    ) {
        // Reports the measured height of the app bar content
        Box(modifier = Modifier.onGloballyPositioned { appBarHeight?.invoke(it.size.height) }) {
            // The Box wrapping appBar() reports its height every time its layout position or size
            // changes, not only once.
            appBar()
        }
    }
}
