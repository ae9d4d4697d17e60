/*
 * Draws a player row made of a card and an invite button. Tapping the row sends OnPlayerRowClick.
 * Tapping the button sends a report event to the cl handler and an InviteClickEvent to the ui
 * handler, and it sets a remembered flag. A LaunchedEffect keyed on that flag and on the
 * loading-state map waits for the INVITE state to become SuccessLoadResult. It then sends
 * ReportDismissResult once and lowers the flag. While INVITE reads as LoadingResult, a spinner
 * takes the place of the button.
 */
package social.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import app.events.InviteClickEvent
import app.events.OnPlayerRowClick
import app.events.ReportDismissResult
import app.events.SubmitReportEvent
import app.iconbutton.ButtonSize
import app.iconbutton.ButtonType
import app.iconbutton.IconActionButton
import loading.LoadingResult
import loading.LoadResult
import loading.SuccessLoadResult
import loading.actionsEnabled
import loading.loadStateFor
import social.player.SocialPlayer
import app.sections.renderSocialPlayerCard
import hawkinsloading.LoadingSpinner
import hawkinsloading.SpinnerStyle
import app.theme.ColorTokenResolver
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import social.manager.RelationshipAction

/**
 * Order matters: the flag is raised before the events go out, so the effect is already armed when
 * the loading states change.
 */
private fun onInviteClick(
    clEventHandler: ClEventHandler,
    data: SocialPlayer,
    parentView: AppView,
    uiEventHandler: UiEventHandler,
    clicked: MutableState<Boolean>,
) {
    // The flag is set back to false once InviteButtons has reported the success.
    clicked.value = true
    // Reports the INVITE action with the parent view and addFriendIconButton as the view acted on.
    clEventHandler.onClEvent(
        SubmitReportEvent(
            data,
            RelationshipAction.INVITE,
            parentView,
            AppView.addFriendIconButton,
        )
    )
    // Sends the player id together with a true flag.
    uiEventHandler.onUiEvent(
        InviteClickEvent(
            data.id,
            true,
        )
    )
}

/**
 * Only the player id is passed on.
 */
private fun onProfileClick(
    uiEventHandler: UiEventHandler,
    data: SocialPlayer,
) {
    uiEventHandler.onUiEvent(
        OnPlayerRowClick(data.id)
    )
}

/**
 * loadingStates may be null and is passed unchanged to loadStateFor and actionsEnabled.
 */
@Composable
internal fun InviteButtons(
    socialPlayer: SocialPlayer,
    loadingStates: ImmutableMap<RelationshipAction, LoadResult>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    modifier: Modifier = Modifier
) {
    // Kept across recompositions by remember.
    val inviteClicked = remember { mutableStateOf(false) }
    // Restarts whenever the flag or the map changes. For example, a click sets the flag to true
    // while the state is loading, and nothing is sent yet. A later map holding success reruns the
    // effect, sends the dismiss, and resets the flag. The rerun with false then does nothing.
    LaunchedEffect(key1 = inviteClicked.value, key2 = loadingStates) {
        if (inviteClicked.value) {
            val inviteLoadingState = loadStateFor(loadingStates, RelationshipAction.INVITE)
            // Only success reacts here; any other state leaves the flag raised until a success
            // arrives.
            if (inviteLoadingState is SuccessLoadResult) {
                uiEventHandler.onUiEvent(
                    ReportDismissResult(
                        socialPlayer.id,
                        RelationshipAction.INVITE,
                    )
                )
                // Lowering the flag stops a later map update from sending a second
                // ReportDismissResult.
                inviteClicked.value = false
            }
        }
    }
    // Read on every recomposition to choose between the button and the spinner.
    val currentInviteLoadingState = loadStateFor(loadingStates, RelationshipAction.INVITE)
    // The whole row opens the profile, while the button handles its own taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorTokenResolver.resolve(Token.Color.GrayT10))
            .clickable {
                onProfileClick(
                    uiEventHandler,
                    socialPlayer
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the card the remaining width, so the trailing button or spinner keeps
        // its size.
        renderSocialPlayerCard(
            modifier = Modifier.weight(1f),
            socialPlayer = socialPlayer
        )
        // Shows the button unless the invite state is LoadingResult. In that
        // case the spinner is drawn instead.
        if (currentInviteLoadingState != LoadingResult) {
            // Enabled is worked out from all loading states, not only INVITE.
            val isEnabled = actionsEnabled(loadingStates)
            IconActionButton(
                modifier = Modifier.padding(12.dp),
                size = ButtonSize.Small,
                type = ButtonType.Secondary,
                icon = HawkinsIcon.InviteFriend,
                contentDescription = "Invite friend",
                onClick = {
                    onInviteClick(
                        clEventHandler,
                        socialPlayer,
                        parentView,
                        uiEventHandler,
                        inviteClicked
                    )
                },
                enabled = isEnabled
            )
        } else {
            // Uses the same 12dp outer padding as the button. The 32dp circle with 6dp inner
            // padding leaves 20dp for the spinner itself.
            LoadingSpinner(
                modifier = Modifier
                    .padding(12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(ColorTokenResolver.resolve(Token.Color.ButtonIconSurfaceSecondary))
                    .padding(6.dp),
                style = SpinnerStyle.Standard,
                strokeWidth = 2.dp
            )
        }
    }
}
