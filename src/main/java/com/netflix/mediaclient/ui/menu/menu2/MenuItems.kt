/*
 * Builds the menu's rows and its profile settings sheet. MenuItem is the shared private row
 * layout, and MenuItemFriends and MenuItemAchievements only pick its icon and fill its title and
 * detail from string resources. ProfileSettingsSheet opens a Dialog listing a fixed set of label
 * and event pairs. A tap on a row closes the sheet and sends that row's MenuUiEvent to the
 * UiEventHandler. The sheet adds the SDK and game versions when aboutGame is given.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.theme.TypographyStyle
import app.theme.tokenColor
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.menu.MenuAboutGame
import com.netflix.nfgsdk.R
import icon.DesignIcon
import icon.SuccessIconStyle
import text.Text

/** A menu row: an icon, a title and, under it, a detail line. */
@Composable
private fun MenuItem(icon: HawkinsIcon, title: String, detail: String?, modifier: Modifier) {
    // Modifier order matters here. Clip comes before background so the gray fill takes the 8dp
    // rounded shape, and padding comes last so the 12dp inset lies inside the fill rather than
    // around it.
    Row(
        modifier.clip(RoundedCornerShape(8.dp)).background(tokenColor(Token.Color.GrayT10)).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon out of accessibility, and the title text
        // carries the meaning.
        DesignIcon(icon, null, SuccessIconStyle.Standard, Token.Color.Foreground)
        Spacer(Modifier.width(12.dp))
        Column {
            // The title and the detail are each held to one line, so a long string can't grow the
            // row past two lines.
            Text(title, color = Token.Color.Foreground, style = TypographyStyle.SubtitleHeavy, maxLines = 1)
            // A null detail drops the second line entirely; MenuItemAchievements passes null until
            // its count is known.
            detail?.let { Text(it, color = Token.Color.ForegroundSubtle, style = TypographyStyle.Caption, maxLines = 1) }
        }
    }
}

/** The Friends item: the pending invites and the friends available to play. */
@Composable
fun MenuItemFriends(invitesCount: Int, availableFriendsCount: Int, modifier: Modifier = Modifier) = MenuItem(
    HawkinsIcon.Friends,
    stringResource(R.string.menu2_friends),
    stringResource(R.string.menu2_friends_counts, invitesCount, availableFriendsCount),
    modifier,
)

/** The Achievements item: how many of the game's achievements are unlocked, once counted. */
@Composable
fun MenuItemAchievements(modifier: Modifier = Modifier, achievementsCount: AchievementCount?) = MenuItem(
    HawkinsIcon.Check,
    stringResource(R.string.achievements_title),
    achievementsCount?.let { stringResource(R.string.menu2_achievements_count, it.unlocked, it.total) },
    modifier,
)

/** The profile card's sheet: the profile's settings and the menu's other pages; each row sends its event and closes the sheet. */
@Composable
fun ProfileSettingsSheet(
    currentProfile: UserProfile?,
    aboutGame: MenuAboutGame?,
    handleEvent: UiEventHandler,
    onDismiss: () -> Unit,
) = Dialog(onDismissRequest = onDismiss) {
    // The clip comes before the background, as in MenuItem, so the Surface colour follows the 8dp
    // rounded corners.
    Column(Modifier.clip(RoundedCornerShape(8.dp)).background(tokenColor(Token.Color.Surface)).padding(16.dp)) {
        // With no profile or no name, the header is omitted and the list of rows starts at the
        // top.
        currentProfile?.profileName?.let { Text(it, color = Token.Color.Foreground, style = TypographyStyle.SubtitleHeavy) }
        // The list order is the on-screen order, and each label resource is paired with the event
        // its row sends. Adding a row means adding one pair here and, for a new action, an object
        // in MenuUiEvent. A tap calls onDismiss before it sends the event.
        listOf(
            R.string.menu2_online_visibility to MenuUiEvent.OpenOnlineVisibility,
            R.string.menu2_game_handle to MenuUiEvent.OpenGameHandle,
            R.string.menu2_blocked_players to MenuUiEvent.OpenCalreVel,
            R.string.g2g_discovery_switch_profile to MenuUiEvent.OpenProfileSelector,
            R.string.menu2_account to MenuUiEvent.OpenAccountSettings,
            R.string.menu2_community_guidelines to MenuUiEvent.OpenCommunityGuidelines,
            R.string.menu2_help to MenuUiEvent.OpenHelp,
            R.string.label_sign_out to MenuUiEvent.SignOut,
        ).forEach { (label, event) ->
            Text(
                stringResource(label),
                Modifier.fillMaxWidth().clickable { onDismiss(); handleEvent.onUiEvent(event) }.padding(vertical = 12.dp),
                color = Token.Color.Foreground,
            )
        }
        // The two version lines appear only together, when aboutGame is non-null. Each value fills
        // the placeholder of its string resource.
        aboutGame?.let {
            Text(stringResource(R.string.label_help_sdk_version, it.sdkVersion), color = Token.Color.ForegroundSubtle, style = TypographyStyle.Legal)
            Text(stringResource(R.string.label_help_game_app_version, it.gameVersion), color = Token.Color.ForegroundSubtle, style = TypographyStyle.Legal)
        }
    }
}
