/*
 * Decides whether the relationship action sheet for one social player is shown, based on a pair of
 * the parent AppView and a load result. PlayerLoading stops early for an idle result. Otherwise it
 * takes the player out of a success result and finds that player's action loading states by id. It
 * wraps those states in an updated State, which both the sheet's hide guard and the content read.
 * ModelBottomSheet hosts SheetLoadingContent, and its own dismissal goes to onDismissAction, which
 * may send a report event and always sends a dismiss UI event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.social.loading

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.events.OnBlockConfirmationBottomSheetDismiss
import app.events.OpenReportEvent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import loadresult.IdleResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import social.manager.RelationshipAction
import social.player.SocialPlayer

/**
 * Shows the action bottom sheet for a social player load result.
 *
 * Nothing is shown while the result is idle. The action loading states of the loaded
 * player are looked up by the player's id and drive the sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlayerLoading(
    socialPlayerLoadingResultPair: Pair<AppView, LoadResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<RelationshipAction, LoadResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // The first element is the view the sheet was opened from and later becomes OpenReportEvent's
    // parentView. The second element is the player load result.
    val (parentView, loadingResultPair) = socialPlayerLoadingResultPair
    // With an idle result nothing is composed. Because this return comes before the remember calls
    // below, their remembered values are not kept while the result stays idle.
    if (loadingResultPair is IdleResult) {
        return
    }
    // Only a success carries a player. Any other result leaves socialPlayer null, so no action
    // states are found and no report event is sent on dismiss.
    val socialPlayer = when (loadingResultPair) {
        is SuccessLoadResult<*> -> loadingResultPair.value as SocialPlayer?
        else -> null
    }
    // Example: for a player whose id is "p1", this is playersActionLoadingStates["p1"]. A missing
    // entry or a null player gives null, which is passed on as is.
    val actionLoadingStates = socialPlayer?.id?.let { playersActionLoadingStates[it] }
    // rememberUpdatedState keeps one State object across recompositions and refreshes its value on
    // each one. The hide check captured in rememberSheetState therefore sees the latest states,
    // not those from the first composition.
    val loadingStatesState = rememberUpdatedState(actionLoadingStates)
    val sheetState = rememberSheetState(
        actionLoadingStatesState = loadingStatesState,
    )

    // The sheet gets the current value of the states, while the content gets the State itself so
    // it can read newer values later.
    ModelBottomSheet(
        actionLoadingStates = loadingStatesState.value,
        modifier = modifier,
        sheetState = sheetState,
        onModelBottomSheetDismiss = {
            onDismissAction(
                socialPlayer = socialPlayer,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                parentView = parentView
            )
        },
    ) {
        SheetLoadingContent(
            loadingStatesState = loadingStatesState,
            resultPair = socialPlayerLoadingResultPair,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            sheetState = sheetState,
            coroutineScope = coroutineScope,
        )
    }
}

/**
 * Called through ModelBottomSheet's onModelBottomSheetDismiss, a different path from the content's
 * own dismiss request.
 */
private fun onDismissAction(socialPlayer: SocialPlayer?, uiEventHandler: UiEventHandler, clEventHandler: ClEventHandler, parentView: AppView) {
    // A report event needs a player, so it is sent only when the load succeeded. The dismiss event
    // below is sent in every case.
    if (socialPlayer != null) {
        clEventHandler.onClEvent(
            OpenReportEvent(
                socialPlayer = socialPlayer,
                parentView = parentView,
                view = AppView.blockPlayer,
            ),
        )
    }

    // Here the dismiss always passes true as its first argument, whereas the content's dismiss
    // path passes the real isBlockComplete value.
    uiEventHandler.onUiEvent(
        OnBlockConfirmationBottomSheetDismiss(true)
    )
}
