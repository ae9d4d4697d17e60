/*
 * Mirrors the accept effect for declines: while the decline flag is set, it waits for
 * DECLINE_INVITE to reach SuccessLoadResult. It then sends one dismiss report and clears the flag.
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

// Reports the finished decline once the user has clicked the decline button.
internal suspend fun DeclineInviteEffect(
  inviteStates: ImmutableMap<RelationshipAction, LoadResult>?,
  uiEventHandler: UiEventHandler,
  socialPlayer: SocialPlayer,
  declineInviteClicked: MutableState<Boolean>
) {
  if (!declineInviteClicked.value) return
  val currentState = inviteStates?.let { loadStateFor(it, RelationshipAction.DECLINE_INVITE) }
  // Loading or failed states leave the flag true, so the effect keeps waiting across later map
  // updates.
  if (currentState is SuccessLoadResult) {
    uiEventHandler.onUiEvent(ReportDismissResult(socialPlayer.id, RelationshipAction.DECLINE_INVITE))
    declineInviteClicked.value = false
  }
}
