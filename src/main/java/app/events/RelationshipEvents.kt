package app.events

import com.netflix.cl.model.AppView
import social.manager.RelationshipAction
import social.player.SocialPlayer

/** The user asked to unblock the player. */
data class OnUnblockClick(val playerId: String) : UiActionEvent

/** A relationship action on the player succeeded; its sheet or row may go. */
data class ReportDismissResult(val playerId: String, val action: RelationshipAction) : UiActionEvent

/** Analytics: the user submitted [action] on [socialPlayer] from [view] in [parentView]. */
data class SubmitReportEvent(
    val socialPlayer: SocialPlayer,
    val action: RelationshipAction,
    val parentView: AppView,
    val view: AppView,
) : ClEventMarker

/** The user sent the report form: [data] goes to the server. */
data class ReportDataEvent(val data: social.player.ReportPlayerData) : UiActionEvent

/** Analytics: the report sheet on [socialPlayer] was closed without a report. */
data class DismissReportEvent(val socialPlayer: SocialPlayer, val parentView: AppView, val view: AppView) : ClEventMarker
