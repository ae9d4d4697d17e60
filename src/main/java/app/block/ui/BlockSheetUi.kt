/*
 * Shows a bottom sheet that asks the user to confirm blocking a player. Its input is a pair of the
 * parent AppView and the player's load result, plus a map of load results for relationship
 * actions. BlockConfirmationSheet draws nothing while the result is idle and logs a show event
 * once a player has loaded. It then builds a header and a ReportSheetState from the loaded
 * SocialPlayer and passes both to HawkinsSheet. The sheet's buttons go to private handlers that
 * send UI or CL events or call onDismissRequest with a flag and an optional result object, and the
 * success content lays out three fixed education cards in a row or a column depending on width.
 */
package app.block.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import app.design.text.HawkinsText as PlainText
import app.theme.TypographyStyle
import social.player.SocialPlayer
import loadresult.EmptyResult
import loadresult.FailedResult
import loadresult.IdleResult
import loadresult.LoadResult
import loadresult.SuccessLoadResult
import loadresult.isEnabled
import loadresult.isVisible
import loadresult.statusFor
import ui.hawkins.actions.HawkinsPrimaryAction
import ui.hawkins.actions.HawkinsSecondaryAction
import kotlinx.collections.immutable.ImmutableMap
import kotlin.Pair
import social.manager.RelationshipAction
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import app.events.CancelReportEvent
import app.events.OnBlockPlayerConfirmedClick
import app.events.OpenReportEvent
import app.events.ReportCancelledResult
import app.events.ReportDismissResult
import app.events.ShowReportEvent
import app.events.SubmitReportEvent
import ui.sheet.SheetHeader
import ui.sheet.TextAlignment
import spacing.addSpacer as SizedSpacer

object BlockSheetUi {
    // region sheet
    @Composable
    fun BlockConfirmationSheet(
        socialPlayerLoadingResultPair: Pair<AppView, LoadResult>,
        uiEventHandler: UiEventHandler,
        clEventHandler: ClEventHandler,
        actions: ImmutableMap<RelationshipAction, LoadResult>,
        modifier: Modifier = Modifier,
        onDismissRequest: (Boolean, Any?) -> Unit,
    ) {
        val parentView = socialPlayerLoadingResultPair.first
        val socialPlayerLoadingResult = socialPlayerLoadingResultPair.second
        // An idle result returns before the LaunchedEffect is registered, so no sheet is drawn and
        // no show event is logged until loading starts.
        if (socialPlayerLoadingResult == IdleResult) return

        // The effect is keyed on the whole pair, so it runs again, and logs another
        // ShowReportEvent, whenever the parent view or the load result changes, not on each
        // recomposition.
        LaunchedEffect(socialPlayerLoadingResultPair) {
            // Only a loaded player is logged; other results pass without an event. The cast
            // assumes the success value is a SocialPlayer and throws a ClassCastException
            // otherwise.
            if (socialPlayerLoadingResult is SuccessLoadResult<*>) {
                clEventHandler.onClEvent(
                    ShowReportEvent(
                        socialPlayer = socialPlayerLoadingResult.value as SocialPlayer,
                        parentView = parentView,
                        view = AppView.blockPlayer,
                    ),
                )
            }
        }

        val sheetModifier = withTestTag(modifier, "test_tag_block_confirmation_bottom_sheet")
        // The header and the state are both null for any non-success result, so before the player
        // loads the sheet has no title and no actions.
        val sheetHeader = socialPlayerLoadingResult.toBlockSheetHeader()
        val sheetState = buildBlockSheetState(
            loadResult = socialPlayerLoadingResult,
            actions = actions,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            parentView = parentView,
            onDismissRequest = onDismissRequest,
        )
        // actionsEnabled here checks only isEnabled, while the enabled flag inside sheetState also
        // requires isVisible.
        HawkinsSheet(
            loadResult = socialPlayerLoadingResult,
            header = sheetHeader,
            state = sheetState,
            modifier = sheetModifier,
            onDismiss = {
                dismissBlockSheet(socialPlayerLoadingResult, clEventHandler, parentView, onDismissRequest)
            },
            actionsEnabled = actions.isEnabled(),
            successContent = { HandleSuccess() },
            errorContent = {},
        )
    }

    /**
     * Logs an OpenReportEvent only for a loaded player, but always calls onDismissRequest with
     * true and no result, so a dismissal during loading still closes the sheet.
     */
    private fun dismissBlockSheet(
        loadResult: LoadResult,
        clEventHandler: ClEventHandler,
        parentView: AppView,
        onDismissRequest: (Boolean, Any?) -> Unit,
    ) {
        if (loadResult is SuccessLoadResult<*>) {
            clEventHandler.onClEvent(
                OpenReportEvent(
                    socialPlayer = loadResult.value as SocialPlayer,
                    parentView = parentView,
                    view = AppView.blockPlayer,
                ),
            )
        }
        onDismissRequest(true, null)
    }

    /**
     * Example: a player whose handle is "ace" gets the title "Block ace?", and a null handle falls
     * back to "Block player". Any result other than a success gives no header.
     */
    private fun LoadResult.toBlockSheetHeader(): SheetHeader? =
        when (this) {
            is SuccessLoadResult<*> -> SheetHeader(
                text = (value as SocialPlayer).handle?.let { "Block $it?" } ?: "Block player",
                textAlignment = TextAlignment.Center,
            )
            else -> null
        }

    /**
     * Returns null unless loadResult is a success. For a loaded player, the BLOCK entry of actions
     * sets the flags that the state exposes.
     */
    private fun buildBlockSheetState(
        loadResult: LoadResult,
        actions: ImmutableMap<RelationshipAction, LoadResult>,
        uiEventHandler: UiEventHandler,
        clEventHandler: ClEventHandler,
        parentView: AppView,
        onDismissRequest: (Boolean, Any?) -> Unit,
    ): ReportSheetState? =
        (loadResult as? SuccessLoadResult<*>)?.let { successResult ->
            val socialPlayer = successResult.value as SocialPlayer
            val blockStatus = actions.statusFor(RelationshipAction.BLOCK)
            // The same flag gates both the primary and the secondary button, so they are enabled
            // or disabled together.
            val actionsEnabled = actions.isEnabled() && actions.isVisible()
            val blockDidSucceed = blockStatus is SuccessLoadResult<*>
            val blockActionFailed = blockStatus is FailedResult
            // EmptyResult is matched by equality and the others by type. Trace: EmptyResult or a
            // FailedResult makes idle true, a success makes transient true, and any other status
            // leaves both false.
            val blockActionIsIdle = blockStatus == EmptyResult
            ReportSheetState(
                primaryAction = HawkinsPrimaryAction("Block", false) {
                    onBlockConfirmed(uiEventHandler, socialPlayer, clEventHandler, parentView)
                },
                enabled = actionsEnabled,
                idle = blockActionIsIdle || blockActionFailed,
                transient = blockDidSucceed,
                onHeaderClick = { onBlockClick(onDismissRequest, socialPlayer) },
                secondaryAction = HawkinsSecondaryAction(
                    text = "Cancel",
                ) {
                    onCancelClick(onDismissRequest, socialPlayer, clEventHandler, parentView)
                },
                secondaryActionEnabled = actionsEnabled,
            )
        }

    private fun onBlockConfirmed(
        uiEventHandler: UiEventHandler,
        socialPlayer: SocialPlayer,
        clEventHandler: ClEventHandler,
        parentView: AppView,
    ) {
        // The UI event carries only the player id, while the CL event that follows carries the
        // whole SocialPlayer and both views.
        uiEventHandler.onUiEvent(OnBlockPlayerConfirmedClick(socialPlayer.id))
        clEventHandler.onClEvent(
            SubmitReportEvent(
                socialPlayer = socialPlayer,
                action = RelationshipAction.BLOCK,
                parentView = parentView,
                view = AppView.blockPlayer,
            ),
        )
    }

    private fun onBlockClick(
        onDismissRequest: (Boolean, Any?) -> Unit,
        socialPlayer: SocialPlayer,
    ) {
        // The true flag with a ReportDismissResult naming BLOCK lets the caller tell this path
        // apart from cancel, which passes false with a ReportCancelledResult.
        onDismissRequest(
            true,
            ReportDismissResult(
                playerId = socialPlayer.id,
                action = RelationshipAction.BLOCK,
            ),
        )
    }

    private fun onCancelClick(
        onDismissRequest: (Boolean, Any?) -> Unit,
        socialPlayer: SocialPlayer,
        clEventHandler: ClEventHandler,
        parentView: AppView,
    ) {
        // The dismiss request goes out before the CancelReportEvent is logged. Both calls run
        // every time Cancel is pressed.
        onDismissRequest(false, ReportCancelledResult(socialPlayer.id))
        clEventHandler.onClEvent(
            CancelReportEvent(
                socialPlayer = socialPlayer,
                parentView = parentView,
                view = AppView.blockPlayer,
            ),
        )
    }
    // endregion sheet

    // region education
    @Composable
    private fun BoxWithConstraintsScope.HandleSuccess() {
        // overWidthThreshold is read inside the BoxWithConstraints scope, so the layout switches
        // between row and column when the available width crosses it, with no state kept here.
        if (overWidthThreshold()) BlockEducationWide() else BlockEducationColumn()
    }

    @Composable
    private fun BlockEducationWide() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each card gets weight 1f, so the three cards share the row width equally after
                // the two 6dp gaps between them.
                blockEducationCards.forEach { card ->
                    BlockEducationCard(blockEducationCardData = card, modifier = Modifier.weight(1f))
                }
            }
            // The wide layout leaves 18dp above the note, while the column layout leaves 12dp.
            Spacer(Modifier.height(18.dp))
            PlainText(
                text = "They won’t be notified that you blocked them.",
                color = Token.Color.ForegroundSubtle,
                style = TypographyStyle.Legal,
            )
        }
    }

    @Composable
    private fun BlockEducationColumn() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // In narrow layouts the cards stack 8dp apart and each fills the width, with the
                // icon beside the text instead of above it.
                blockEducationCards.forEach { card ->
                    BlockEducationCompactCard(
                        blockEducationCardData = card,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            PlainText(
                text = "They won’t be notified that you blocked them.",
                color = Token.Color.ForegroundSubtle,
                style = TypographyStyle.Legal,
            )
        }
    }

    @Composable
    private fun BlockEducationCard(
        blockEducationCardData: LogoutSuccessAdapter,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.padding(
                horizontal = 14.dp,
                vertical = 8.dp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has a null content description, so accessibility services skip it and read
            // the text below instead.
            Image(
                painter = painterResource(blockEducationCardData.icon.drawableRes),
                contentDescription = null,
            )
            SizedSpacer(10, Modifier)
            // The text is centered under the icon to match the column's horizontal centering.
            PlainText(
                text = blockEducationCardData.text,
                style = TypographyStyle.BodyStandard,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    private fun BlockEducationCompactCard(
        blockEducationCardData: LogoutSuccessAdapter,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The Row centers the icon vertically against text that may wrap to several lines.
            Image(
                painter = painterResource(blockEducationCardData.icon.drawableRes),
                contentDescription = null,
            )
            SizedSpacer(10, Modifier)
            // Text is start-aligned here because it sits beside the icon and is not centered under
            // it.
            PlainText(
                text = blockEducationCardData.text,
                style = TypographyStyle.BodyStandard,
                textAlign = TextAlign.Start,
            )
        }
    }
    // end region education

    // region fixture
    private val blockEducationCards: List<LogoutSuccessAdapter> = listOf(
        LogoutSuccessAdapter(
            icon = HawkinsIcon.RemoveFriend,
            text = "They’ll be unfriended and won’t be able to contact you.",
        ),
        LogoutSuccessAdapter(
            icon = HawkinsIcon.Friends,
            text = "They won’t be able to see your online status.",
        ),
        LogoutSuccessAdapter(
            icon = HawkinsIcon.Block,
            text = "Unblock them in the privacy settings menu.",
        ),
    )
    // endregion fixture
}
