package app.friends

import androidx.compose.runtime.MutableState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import social.player.SocialPlayer
import app.loadstate.loadStateOf
import app.loadstate.LoadResult
import app.loadstate.SuccessLoadResult
import social.manager.RelationshipAction
import app.events.ReportDismissResult

// Reports the finished accept once the user has clicked the accept button.
internal suspend fun AcceptInviteEffect(
  inviteStates: ImmutableMap<RelationshipAction, LoadResult>?,
  uiEventHandler: UiEventHandler,
  socialPlayer: SocialPlayer,
  acceptInviteClicked: MutableState<Boolean>
) {
  // Unless the accept button was clicked, nothing is reported, even on success.
  if (!acceptInviteClicked.value) return
  // Loading, failed or missing states fall through without reporting.
  val currentState = inviteStates?.loadStateOf(RelationshipAction.ACCEPT_INVITE)
  if (currentState is SuccessLoadResult<*>) {
    uiEventHandler.onUiEvent(ReportDismissResult(socialPlayer.id, RelationshipAction.ACCEPT_INVITE))
  }
}
