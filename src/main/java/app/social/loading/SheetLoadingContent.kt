/*
 * Shows the block confirmation content inside a modal sheet and sends its dismiss callback through
 * a hide-then-report sequence. SheetLoadingContent passes the current action loading states, or an
 * empty map when there are none, to BlockConfirmationSheet. When that sheet asks to be dismissed,
 * hideSheetThenEmit starts hiding through hideSheetThen on the caller's coroutine scope. Only
 * after that hide job ends does emitSheetEvent send OnBlockConfirmationBottomSheetDismiss. The
 * SheetState and scope come from the caller, so the hide animation acts on the sheet that caller
 * owns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.social.loading

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import kotlinx.collections.immutable.persistentMapOf
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.block.ui.BlockSheetUi.BlockConfirmationSheet
import app.events.OnBlockConfirmationBottomSheetDismiss
import app.events.UiActionEvent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import loadresult.LoadResult
import social.manager.RelationshipAction

/**
 * Sheet content that shows the [BlockConfirmationSheet]; when an action is dismissed,
 * the sheet is hidden before the dismissal is reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SheetLoadingContent(
    loadingStatesState: State<ImmutableMap<RelationshipAction, LoadResult>?>,
    resultPair: Pair<AppView, LoadResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
) {
    // Status-bar and navigation-bar insets are added as padding so the confirmation content is not
    // drawn under the system bars.
    val modifier = Modifier.statusBarsPadding().navigationBarsPadding()
    // Reading loadingStatesState.value here makes this content recompose whenever the action
    // states change. A null map becomes an empty persistent map, so the sheet always gets a
    // non-null map.
    BlockConfirmationSheet(
        actions = loadingStatesState.value ?: persistentMapOf(),
        modifier = modifier,
        clEventHandler = clEventHandler,
        uiEventHandler = uiEventHandler,
        socialPlayerLoadingResultPair = resultPair,
        onDismissRequest = { isBlockComplete, onSuccessEvent ->
            hideSheetThenEmit(sheetState, coroutineScope, uiEventHandler, isBlockComplete, onSuccessEvent as UiActionEvent?)
        },
    )
}

/**
 * Hides the sheet, and then emits an event to dismiss the sheet.
 */
private fun hideSheetThenEmit(sheetState: SheetState, coroutineScope: CoroutineScope, uiEventHandler: UiEventHandler, isBlockComplete: Boolean, onSuccessEvent: UiActionEvent?) {
    // The event is sent from the completion handler, not right after launch, so it follows the end
    // of the hide job. A Job completion handler also runs when the job is cancelled, so the event
    // is still sent in that case.
    sheetState.hideSheetThen(
        coroutineScope = coroutineScope,
    ) {
        emitSheetEvent(uiEventHandler, isBlockComplete, onSuccessEvent)
    }
}

/**
 * Emits an event to dismiss the sheet after hiding has finished.
 */
private fun emitSheetEvent(uiEventHandler: UiEventHandler, isBlockComplete: Boolean, onSuccessEvent: UiActionEvent?) {
    // isBlockComplete becomes endOfFlow and the optional follow-up event becomes
    // uiEventAfterDismiss. A null onSuccessEvent is passed on as null.
    uiEventHandler.onUiEvent(
        OnBlockConfirmationBottomSheetDismiss(
            endOfFlow = isBlockComplete,
            uiEventAfterDismiss = onSuccessEvent,
        ),
    )
}
