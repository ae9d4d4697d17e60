/*
 * Draws one incoming friend invite as a rounded row with the player's card and decline and accept
 * buttons. A button click sets its remembered flag and sends a logging event and a UI event. The
 * matching effect restarts on flag or map changes, and it reports the dismiss once that action
 * succeeds. While an action is LoadingResult, a spinner takes its button's place, and tapping
 * elsewhere sends a row-click event.
 */
package app.friends

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import social.player.SocialPlayer
import loading.actionsEnabled
import loading.loadStateFor
import loading.LoadResult
import loading.LoadingResult
import app.iconbutton.ButtonSize
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonWithIconBefore
import hawkinsloading.LoadingSpinner as HawkinsSpinner
import hawkinsloading.SpinnerStyle
import app.theme.ColorTokenResolver
import social.manager.RelationshipAction
import app.events.OnIncomingInviteAcceptClick
import app.events.OnIncomingInviteDeclineClick
import app.events.OnPlayerRowClick
import app.events.RelationshipClEvent
import app.sections.renderSocialPlayerCard

@Composable
fun FriendInviteRow(
  modifier: Modifier = Modifier,
  socialPlayer: SocialPlayer,
  inviteStates: ImmutableMap<RelationshipAction, LoadResult>?,
  uiEventHandler: UiEventHandler,
  clEventHandler: ClEventHandler,
  parentView: AppView
) {
  // Remembered without keys, so the flag survives recomposition for as long as this row stays in
  // composition.
  val declineInviteClicked = remember { mutableStateOf(false) }
  // Keying on the flag restarts the effect on a click and again when the effect clears it; keying
  // on the map restarts it for each new load state.
  LaunchedEffect(key1 = declineInviteClicked.value, key2 = inviteStates) {
    DeclineInviteEffect(inviteStates, uiEventHandler, socialPlayer, declineInviteClicked)
  }
  val acceptInviteClicked = remember { mutableStateOf(false) }
  LaunchedEffect(key1 = acceptInviteClicked.value, key2 = inviteStates) {
    AcceptInviteEffect(inviteStates, uiEventHandler, socialPlayer, acceptInviteClicked)
  }
  // Sets the flag before sending events, so the recomposition it causes relaunches the effect to
  // watch for DECLINE_INVITE success.
  fun onDeclineInviteClicked() {
    declineInviteClicked.value = true
    clEventHandler.onClEvent(
      RelationshipClEvent(socialPlayer, RelationshipAction.DECLINE_INVITE, parentView, AppView.declineFriendIconButton)
    )
    uiEventHandler.onUiEvent(OnIncomingInviteDeclineClick(socialPlayer.id, true))
  }
  // Same sequence as decline, but with the accept action and the accept button's view.
  fun onAcceptInviteClicked() {
    acceptInviteClicked.value = true
    clEventHandler.onClEvent(
      RelationshipClEvent(socialPlayer, RelationshipAction.ACCEPT_INVITE, parentView, AppView.acceptFriendIconButton)
    )
    uiEventHandler.onUiEvent(OnIncomingInviteAcceptClick(socialPlayer.id, true))
  }
  fun onFriendRowClicked() {
    uiEventHandler.onUiEvent(OnPlayerRowClick(socialPlayer.id))
  }
  // Padding comes before clip so the 4dp gap lies outside the shape. Clip before background rounds
  // the gray fill, and clickable after clip keeps the press indication inside the corners.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 4.dp)
      .clip(RoundedCornerShape(8.dp))
      .background(color = ColorTokenResolver.resolve(token = Token.Color.GrayT10))
      .clickable(onClick = ::onFriendRowClicked),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Weight 1f gives the card the width left after the unweighted buttons are measured.
    renderSocialPlayerCard(
      socialPlayer = socialPlayer,
      modifier = Modifier.weight(1f)
    )
    val declineInviteState = loadStateFor(inviteStates, RelationshipAction.DECLINE_INVITE)
    // Any state other than LoadingResult shows the button, a failed one too so the user can retry.
    // LoadingResult shows a spinner in its place.
    if (declineInviteState != LoadingResult) {
      // Enablement comes from actionsEnabled over the whole map, not from this action's state
      // alone.
      TypedButtonWithIconBefore(
        type = ButtonType.Secondary,
        onClick = ::onDeclineInviteClicked,
        iconBefore = HawkinsIcon.DECLINE,
        text = "Decline invite",
        enabled = actionsEnabled(inviteStates),
        size = ButtonSize.Small,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 12.dp)
      )
    } else {
      // A 32dp circle minus 6dp inner padding on each side leaves 20dp for the spinner. The outer
      // padding matches the decline button's.
      HawkinsSpinner(
        modifier = Modifier
          .padding(horizontal = 6.dp, vertical = 12.dp)
          .size(size = 32.dp)
          .clip(CircleShape)
          .background(color = ColorTokenResolver.resolve(token = Token.Color.SpinnerBackground))
          .padding(6.dp),
        style = SpinnerStyle.Standard,
        strokeWidth = 2.dp
      )
    }
    val inviteLoadState = loadStateFor(inviteStates, RelationshipAction.ACCEPT_INVITE)
    if (inviteLoadState != LoadingResult) {
      // End padding of 12dp spaces this last item from the row's end edge, against 6dp between the
      // two buttons.
      TypedButtonWithIconBefore(
        type = ButtonType.Secondary,
        onClick = ::onAcceptInviteClicked,
        iconBefore = HawkinsIcon.ACCEPT,
        text = "Accept invite",
        enabled = actionsEnabled(inviteStates),
        size = ButtonSize.Small,
        modifier = Modifier.padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
      )
    } else {
      // Padding mirrors the accept button so the spinner fills the same slot.
      HawkinsSpinner(
        modifier = Modifier
          .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
          .size(size = 32.dp)
          .clip(CircleShape)
          .background(color = ColorTokenResolver.resolve(token = Token.Color.SpinnerBackground))
          .padding(6.dp),
        style = SpinnerStyle.Standard,
        strokeWidth = 2.dp
      )
    }
  }
}
