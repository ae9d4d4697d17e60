/*
 * Builds the relationship sheet: a player card pinned to the top and, at the top end, an options
 * menu whose items depend on the player's relationship status. Each offered action becomes a
 * DropdownAction carrying its label, icon, UI event and analytics event. The list goes to
 * showRelationshipDropdown together with the load states it uses to show progress or completion.
 */
package app.block.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.DropdownActionSelected
import app.events.OnDropDownBlockPlayerClick
import app.events.OnDropDownReportPlayerClick
import app.events.OnDropDownUnblockPlayerClick
import app.events.OnRemoveFriendClick
import app.events.SocialSelected
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.testTag
import kotlinx.collections.immutable.ImmutableMap
import loadresult.LoadResult
import social.player.SocialPlayer
import app.design.tokens.SocialPlayerCard
import social.manager.RelationshipAction
import social.manager.BlockStatus
import games.social.log.toAppView

@Composable
internal fun BoxWithConstraintsScope.RelationshipSheetContent(
    socialPlayer: SocialPlayer,
    parentView: AppView,
    actionStates: ImmutableMap<RelationshipAction, LoadResult>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onDismissRequest: (Boolean, UiEvent) -> Unit,
) {
    // The card is aligned through the enclosing box scope, so the dropdown drawn later in the same
    // box overlays its top end corner.
    SocialPlayerCard(socialPlayer, Modifier.align(Alignment.TopCenter).fillMaxWidth())

    // Used as the view context in the block, report and selection events below.
    val appView = socialPlayer.socialRelationship.toAppView()

    // Actions offered for the player's current relationship
    val availableActions = when (socialPlayer.socialRelationship) {
        // e.g. a CONNECTED player gets Remove Friend, Block and Report, in that order, in the
        // menu.
        BlockStatus.CONNECTED -> listOf(
            RelationshipAction.REMOVE_FRIEND,
            RelationshipAction.BLOCK,
            RelationshipAction.REPORT
        )
        // Any status other than CONNECTED or BLOCKED falls to the else branch and gets Block and
        // Report.
        BlockStatus.BLOCKED -> listOf(RelationshipAction.UNBLOCK, RelationshipAction.REPORT)
        else -> listOf(RelationshipAction.BLOCK, RelationshipAction.REPORT)
    }

    // The order of these checks, not the order of availableActions, fixes the menu order, and that
    // order also decides which succeeded action the dropdown picks first.
    val dropdownActions = ArrayList<DropdownAction>()
    if (RelationshipAction.REMOVE_FRIEND in availableActions) {
        dropdownActions.add(
            DropdownAction(
                RelationshipAction.REMOVE_FRIEND,
                "Remove Friend",
                HawkinsIcon.RemoveFriend,
                OnRemoveFriendClick(socialPlayer.id),
                DropdownActionSelected(socialPlayer, RelationshipAction.REMOVE_FRIEND, parentView, appView),
            )
        )
    }
    // Block and Report pass two extra positional flags; Remove Friend uses the defaults for these,
    // and Unblock only sets showsDivider.
    if (RelationshipAction.BLOCK in availableActions) {
        dropdownActions.add(
            DropdownAction(
                RelationshipAction.BLOCK,
                "Block",
                HawkinsIcon.Block,
                OnDropDownBlockPlayerClick(socialPlayer, appView),
                SocialSelected(appView, AppView.blockPlayer),
                true,
                false,
            )
        )
    }
    if (RelationshipAction.UNBLOCK in availableActions) {
        dropdownActions.add(
            DropdownAction(
                RelationshipAction.UNBLOCK,
                "Unblock",
                HawkinsIcon.Block,
                OnDropDownUnblockPlayerClick(socialPlayer.id),
                DropdownActionSelected(socialPlayer, RelationshipAction.UNBLOCK, parentView, appView),
                showsDivider = false,
            )
        )
    }
    if (RelationshipAction.REPORT in availableActions) {
        dropdownActions.add(
            DropdownAction(
                RelationshipAction.REPORT,
                "Report",
                HawkinsIcon.Report,
                OnDropDownReportPlayerClick(socialPlayer, appView),
                SocialSelected(appView, AppView.reportPlayer),
                true,
                false,
            )
        )
    }

    // Each branch of the when includes REPORT, so the list holds at least one item here.
    if (dropdownActions.isNotEmpty()) {
        // The parentView given to the dropdown is the relationship's AppView, the same value as
        // appView, not this function's parentView, so the options-button log uses it.
        showRelationshipDropdown(
            Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .testTag("test_tag_manage_relationship_bottom_sheet_dropdown"),
            socialPlayer.id,
            actionStates,
            dropdownActions,
            uiEventHandler,
            clEventHandler,
            socialPlayer.socialRelationship.toAppView(),
            onDismissRequest,
        )
    }
}
