/*
 * Draws one row for a blocked player: the player card and an Unblock button inside a rounded,
 * clickable, full-width row. Tapping the row sends OnPlayerRowClick. Tapping the button raises a
 * remembered clicked flag and sends OnUnblockClick and a SubmitReportEvent. A LaunchedEffect then
 * waits for the UNBLOCK state to become SuccessLoadResult, sends ReportDismissResult and clears
 * the flag.
 */
package app.unblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import app.iconbutton.ButtonSize
import app.iconbutton.ButtonType
import app.sections.renderSocialPlayerCard
import app.events.OnPlayerRowClick
import app.events.OnUnblockClick
import app.events.ReportDismissResult
import app.events.SubmitReportEvent

import button.ActionButton

import social.player.SocialPlayer
import social.manager.RelationshipAction

import app.theme.ColorTokenResolver

import loading.EmptyResult
import loading.FailedResult
import loading.LoadResult
import loading.SuccessLoadResult
import loading.actionsEnabled
import loading.loadStateFor

import kotlinx.collections.immutable.ImmutableMap

private fun handlePlayerRowClick(
    uiEventHandler: UiEventHandler,
    socialPlayer: SocialPlayer,
) {
    uiEventHandler.onUiEvent(OnPlayerRowClick(socialPlayer.id))
}

/**
 * The flag is raised before the events are sent, and that change restarts the LaunchedEffect in
 * UnblockButton so it starts watching for the UNBLOCK result.
 */
private fun handleUnblockButtonClick(
    uiEventHandler: UiEventHandler,
    socialPlayer: SocialPlayer,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    clicked: MutableState<Boolean>,
) {
    clicked.value = true
    uiEventHandler.onUiEvent(OnUnblockClick(socialPlayer.id))
    clEventHandler.onClEvent(
        SubmitReportEvent(
            socialPlayer,
            RelationshipAction.UNBLOCK,
            parentView,
            AppView.unblockButton
        )
    )
}

@Composable
fun UnblockButton(
    modifier: Modifier = Modifier,
    socialPlayer: SocialPlayer,
    loadStates: ImmutableMap<RelationshipAction, LoadResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
) {
    // remember keeps this flag across recompositions. It is set back to false once the result
    // has been reported.
    val clicked = remember { mutableStateOf(false) }
    // Once unblock was requested, report the result when the action succeeds.
    LaunchedEffect(clicked.value, loadStates) {
        if (clicked.value) {
            // A null map gives null here, which is not a SuccessLoadResult, so nothing is sent.
            // For example, if the states arrive first with another UNBLOCK result and then with
            // SuccessLoadResult, only the second key change reports.
            if (loadStates?.let { loadStateFor(it, RelationshipAction.UNBLOCK) } is SuccessLoadResult) {
                uiEventHandler.onUiEvent(
                    ReportDismissResult(socialPlayer.id, RelationshipAction.UNBLOCK)
                )
                // Clearing the flag restarts the effect with false, so a later loadStates change
                // that still shows success does not send ReportDismissResult again.
                clicked.value = false
            }
        }
    }
    // The clip comes before background and clickable, so the gray fill and the click indication
    // both follow the 8dp rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorTokenResolver.resolve(Token.Color.GrayT10))
            .clickable {
                handlePlayerRowClick(uiEventHandler, socialPlayer)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The card takes weight 1f and fills the width the button leaves free, while SpaceBetween
        // keeps the button at the end of the row.
        renderSocialPlayerCard(Modifier.weight(1f), socialPlayer)
        val loadResult = loadStateFor(loadStates, RelationshipAction.UNBLOCK)
        // The arguments are positional. The last two are actionsEnabled(loadStates) and a flag
        // that is true only when the UNBLOCK state is EmptyResult or FailedResult.
        ActionButton(
            "Unblock",
            {
                handleUnblockButtonClick(uiEventHandler,
                    socialPlayer, clEventHandler, parentView,
                    clicked)
            },
            Modifier.padding(horizontal = 6.dp),
            ButtonType.Secondary,
            ButtonSize.Standard,
            actionsEnabled(loadStates),
            loadResult == EmptyResult ||
                    loadResult is FailedResult,
        )
    }
}
