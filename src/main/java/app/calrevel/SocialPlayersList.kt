/*
 * Builds part of a social players list screen in Jetpack Compose. A header helper centers
 * caller-supplied content, can cap its width, and offsets it by a given height. The main
 * composable links pull-to-refresh to a Refresh event sent through the caller's UiEventHandler. It
 * shows an error dialog whose dismissal reports the dialog's id back through that handler. A fixed
 * Friends section holds one connected player.
 */
package app.calrevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.testTag
import app.obleno.ErrorDialog
import app.sections.PlayerRelationship
import app.sections.SectionData
import social.player.MyFriendItem
import social.player.SocialPlayer
import app.error.ShowErrorState
import app.bottomsheet.LoadResult
import social.manager.BlockStatus
import kotlinx.collections.immutable.d_2
import kotlinx.collections.immutable.persistentListOf

/**
 * Shared zero used for the list's starting index and offset, the initial header height in dp, and
 * the index bound in the scroll check.
 */
internal const val defaultIndex = 0
/**
 * One MyFriend section titled Friends, with a single player who has an empty evidence list and
 * CONNECTED status.
 */
private val friendsSection = listOf(
    SectionData(
        relationship = PlayerRelationship.MyFriend,
        sectionTitle = "Friends",
        items = persistentListOf(
            MyFriendItem(
                SocialPlayer(
                    evidenceList = emptyList(),
                    connectionStatus = BlockStatus.CONNECTED,
                )
            )
        )
    )
)

/**
 * Receives heightPx as a Dp value and applies it directly as top padding, so no density conversion
 * happens here.
 */
@Composable
public fun ColumnScope.ShowListHeaderContent(
    listHeaderContent: @Composable ColumnScope.() -> Unit,
    narrowContent: Boolean,
    heightPx: Dp,
) {
    val contentModifier = Modifier
        .align(Alignment.CenterHorizontally)
        .then(
            if (narrowContent) {
                Modifier.widthIn(max = width_narrowed_content)
            } else {
                Modifier
            },
        )
    // Padding comes after the width cap, so the 12dp side insets fall inside the capped width
    // rather than widening it.
    val boxModifier = contentModifier
        .padding(top = heightPx)
        .padding(horizontal = 12.dp)
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Passes the outer ColumnScope instead of the Box scope, so the header lambda can still
        // use column-only modifiers such as align.
        listHeaderContent(this@ShowListHeaderContent)
    }
}

@Composable
public fun showSocialPlayersList(
    screenTitle: String,
    isRefreshing: Boolean,
    isSearchEnabled: Boolean,
    isLoadingMore: Boolean,
    showError: ShowErrorState,
    showHeader: Boolean,
    socialPlayerList: List<Any>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    socialPlayerBottomSheet: LoadResult,
    blockPlayerConfirmationBottomSheet: Pair<*, *>,
    reportPlayerConfirmationBottomSheet: Pair<*, *>,
    playersActionLoadingStates: d_2<Any, Any>,
    modifier: Modifier = Modifier,
    showFooter: Boolean = true,
    isEditable: Boolean = false,
    isReadOnly: Boolean = false,
    headerContent: (@Composable ColumnScope.() -> Unit)? = null,
    footerContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // The indicator follows isRefreshing from the caller. A pull only emits BaseUiEvent.Refresh,
    // and the spinner stays until the caller passes false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            uiEventHandler.onUiEvent(
                event = BaseUiEvent.Refresh,
            )
        },
    )
    val headerHeightPx = remember { mutableStateOf(defaultIndex.dp) }
    val listState = rememberLazyListState(
        firstVisibleItemIndex = defaultIndex,
        firstVisibleItemScrollOffset = defaultIndex,
    )
    // True once the list has been scrolled away from its top
    val topScrollThresholdReached = remember {
        // Readers recompose only when the result flips. For example, item 0 at offset 15 stays
        // false, while offset 21 or any later first item gives true.
        derivedStateOf {
            listState.firstVisibleItemIndex > defaultIndex || listState.firstVisibleItemScrollOffset > 20
        }
    }
    // Attaches the pull gesture to the caller's modifier, so drags within this box drive
    // pullRefreshState.
    Box(
        modifier = modifier.pullRefresh(
            state = pullRefreshState
        ),
        content = {
        },
    )
    // The dialog stays composed while isShown is true. Dismissing it sends CloseErrorDialog with
    // the current dialogId, and the caller must clear isShown to remove it.
    if (showError.isShown) {
        ErrorDialog(
            onErrorDialogDismiss = {
                uiEventHandler.onUiEvent(
                    event = BaseUiEvent.CloseErrorDialog(
                        dialogId = showError.dialogId,
                    ),
                )
            },
            modifier = modifier.testTag("test_tag_social_list_error_dialog"),
            errorBody = showError.errorBody,
        )
    }
}
