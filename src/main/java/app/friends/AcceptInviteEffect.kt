/*
 * Reports a clicked accept once its load state turns successful. It runs each time the caller's
 * LaunchedEffect restarts on a new click flag or state map. Clearing the flag afterwards makes the
 * next run return at once, so the report is sent only once per click.
 */
package app.friends

import androidx.compose.runtime.MutableState
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import social.player.SocialPlayer
import loading.loadStateFor
import loading.LoadResult
import loading.SuccessLoadResult
import social.manager.RelationshipAction
import app.events.ReportDismissResult

// Reports the finished accept once the user has clicked the accept button.
internal suspend fun AcceptInviteEffect(
  inviteStates: ImmutableMap<RelationshipAction, LoadResult>?,
  uiEventHandler: UiEventHandler,
  socialPlayer: SocialPlayer,
  acceptInviteClicked: MutableState<Boolean>
) {
  if (!acceptInviteClicked.value) return
  // A null map gives null, which fails the success check, so the flag stays set until a later map
  // arrives.
  val currentState = inviteStates?.let { loadStateFor(it, RelationshipAction.ACCEPT_INVITE) }
  if (currentState is SuccessLoadResult) {
    uiEventHandler.onUiEvent(ReportDismissResult(socialPlayer.id, RelationshipAction.ACCEPT_INVITE))
    acceptInviteClicked.value = false
  }
}
