/*
 * Shows either a loading spinner or the relationship sheet for a social player inside a modal
 * sheet, and reports dismissals only after the sheet has been hidden. SocialPlayerSheetContent
 * checks the load result on each composition. Any result other than a success shows HandleLoading.
 * A success unwraps the player for RelationshipBottomSheet, along with the action states, which
 * default to an empty map. The sheet's dismiss request runs hideSheetThenEmit, which hides through
 * hideSheetThen and then has emitSheetEvent send a SheetDismissEvent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.social.loading

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.block.ui.RelationshipBottomSheet
import app.events.SheetDismissEvent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import androidx.compose.foundation.layout.BoxWithConstraints
import kotlinx.collections.immutable.persistentMapOf
import social.player.SocialPlayer
import social.manager.RelationshipAction

/**
 * Sheet content that shows the [RelationshipBottomSheet]; when an action is dismissed,
 * the sheet is hidden before the dismissal is reported.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SocialPlayerSheetContent(
    loadingStatesState: State<ImmutableMap<RelationshipAction, LoadResult>?>,
    loadingResult: LoadResult,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
) {
    // BoxWithConstraints supplies the BoxWithConstraintsScope that HandleLoading is declared on as
    // an extension, so the spinner can only be called from inside this box. The relationship sheet
    // is composed only once the result is a success.
    BoxWithConstraints(modifier = Modifier) { if (loadingResult !is SuccessLoadResult<*>) HandleLoading() else RelationshipBottomSheet(
        socialPlayer = loadingResult.value as SocialPlayer,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        parentView = parentView,
        actionStates = loadingStatesState.value ?: persistentMapOf(),
        onDismissRequest = { isBlockComplete, onSuccessEvent ->
            hideSheetThenEmit(sheetState, coroutineScope, uiEventHandler, isBlockComplete, onSuccessEvent)
        },
    ) }
}

/**
 * Hides the sheet, then emits an event to dismiss the sheet.
 */
private fun hideSheetThenEmit(sheetState: SheetState, coroutineScope: CoroutineScope, uiEventHandler: UiEventHandler, isBlockComplete: Boolean, onSuccessEvent: UiEvent?) {
    // This follows the same order as the block confirmation content: the dismiss event comes after
    // the hide coroutine has ended, not when it starts.
    sheetState.hideSheetThen(
        coroutineScope = coroutineScope,
    ) {
        emitSheetEvent(uiEventHandler, isBlockComplete, onSuccessEvent)
    }
}

/**
 * Emits an event to dismiss the sheet after hiding has finished.
 */
private fun emitSheetEvent(uiEventHandler: UiEventHandler, isBlockComplete: Boolean, onSuccessEvent: UiEvent?) {
    // Both values are passed on unchanged, and a null onSuccessEvent stays null. This path accepts
    // any UiEvent, so no narrowing cast is made before sending.
    uiEventHandler.onUiEvent(
        SheetDismissEvent(
            isBlockComplete = isBlockComplete,
            onSuccessEvent = onSuccessEvent,
        ),
    )
}
