package app.friends

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.events.OnPlayerRowClick
import app.sections.renderSocialPlayerCard
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import social.player.SocialPlayer

/** A friend's row: their card; a tap sends [OnPlayerRowClick]. */
@Composable
fun MyFriendRow(socialPlayer: SocialPlayer, modifier: Modifier = Modifier, uiEventHandler: UiEventHandler) =
    renderSocialPlayerCard(modifier.clickable { uiEventHandler.onUiEvent(OnPlayerRowClick(socialPlayer.id)) }, socialPlayer)
