package app.events

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.common.compose.UiEvent
import social.manager.RelationshipAction
import social.player.SocialPlayer

/** The player card's sheet is hidden; [onSuccessEvent] (a menu pick or an action's success) follows. */
data class SheetDismissEvent(val isBlockComplete: Boolean, val onSuccessEvent: UiEvent?) : UiActionEvent

/** The user asked to unblock the player from the card's menu. */
data class OnDropDownUnblockPlayerClick(val playerId: String) : UiActionEvent

/** Analytics: [action] was picked in the card's menu. */
data class DropdownActionSelected(
    val socialPlayer: SocialPlayer,
    val action: RelationshipAction,
    val parentView: AppView,
    val appView: AppView,
) : ClEventMarker

/** Analytics: a block or report sheet on [socialPlayer] was closed or left for [view]. */
data class OpenReportEvent(val socialPlayer: SocialPlayer, val parentView: AppView, val view: AppView) : ClEventMarker

/** Analytics: the block sheet on [socialPlayer] was shown, closed or cancelled in [view]. */
data class ShowReportEvent(val socialPlayer: SocialPlayer, val parentView: AppView, val view: AppView) : ClEventMarker

data class CancelReportEvent(val socialPlayer: SocialPlayer, val parentView: AppView, val view: AppView) : ClEventMarker

/** The user cancelled the block of the player. */
data class ReportCancelledResult(val playerId: String) : UiActionEvent
