/*
 * Shows the loading sheet for a social player result. An idle result draws nothing. Otherwise the
 * player's per-action loading states are looked up by player id and passed to ModelBottomSheet.
 * Its dismiss callback sends a report event, when a player is present, and then a loading UI
 * event. The sheet body is AchievementAdapter, which reads the same loading-state holder and gets
 * a callback that calls r on the sheet state in the caller's coroutine scope.
 */
package app.social.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import app.events.LoadingUiEvent
import app.events.OpenReportEvent
import kotlinx.collections.immutable.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loadstate.IdleResult
import loadstate.LoadResult
import loadstate.SuccessLoadResult
import social.player.SocialPlayer

@Composable
fun SocialPlayerLoading(
    socialPlayerLoadingResultPair: Pair<AppView, LoadResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    playersActionLoadingStates: d_2<String, d_2<*, *>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier
) {
    val appView: AppView = socialPlayerLoadingResultPair.first
    val result = socialPlayerLoadingResultPair.second

    // Returning here also skips every remember call below for idle results.
    if (result is IdleResult) {
        return
    }

    // A non-success result, or a success whose data is null, leaves socialPlayer null, so
    // actionLoadingStates is null as well. Non-null data must be a SocialPlayer, or the cast
    // throws.
    val socialPlayer = (result as? SuccessLoadResult)?.data as SocialPlayer?
    val actionLoadingStates = socialPlayer
        ?.id
        ?.let { id ->
            playersActionLoadingStates[id]
        }

    // The State holder, not its value, goes to the sheet state and to the adapter, so both read
    // the newest map.
    val localSocialActionLoadingStates = rememberUpdatedState(actionLoadingStates)
    val sheetState = ActionLoadingSheet.rememberSheetState(localSocialActionLoadingStates)
    ModelBottomSheet(
        actionLoadingStates = localSocialActionLoadingStates.value,
        onModelBottomSheetDismiss = {
            onReportPlayer(
                appView = appView,
                socialPlayer = socialPlayer,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
            )
        },
        modifier = modifier,
        sheetState = sheetState,
    ) {
        AchievementAdapter(
            localSocialActionLoadingStates = localSocialActionLoadingStates,
            socialPlayerLoadingResultPair = socialPlayerLoadingResultPair,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            onDismissActionLoadingSheetRequest = {
                coroutineScope.launch { sheetState.r() }
            },
        )
    }
}

private fun onReportPlayer(
    appView: AppView,
    socialPlayer: SocialPlayer?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
) {
    // The report event needs a player, so it is skipped when socialPlayer is null.
    socialPlayer?.let { player ->
        clEventHandler.onClEvent(
            OpenReportEvent(
                socialPlayer = player,
                appView = appView,
                targetAppView = AppView.reportPlayer
            )
        )
    }
    // The loading event is sent whether or not a player was found.
    uiEventHandler.onUiEvent(LoadingUiEvent(isLoading = true))
}
