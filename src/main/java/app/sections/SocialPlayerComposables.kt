/*
 * Builds one player card: the avatar, an 8 dp gap, then a column of text lines stacked top to
 * bottom. Each of the three helpers decides on its own whether to emit anything. The name line
 * needs a handle. The playing line needs an available, connected player with a non-blank presence
 * title. The same-account caption needs a suggested player with SAME_ACCOUNT evidence. A helper
 * that emits nothing leaves no gap in the column.
 */
package app.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.avatar.SocialPlayerAvatar
import app.design.text.RenderColoredText
import app.design.text.RenderStyledText
import app.design.text.StyledTextValue
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token
import social.manager.BlockStatus
import social.manager.SocialEvidence
import social.player.PlayerAvailability
import social.player.SocialPlayer

/**
 * Shows what a connected, available player is currently playing, if anything.
 */
@Composable
private fun renderPlayingStatus(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    if (socialPlayer.status == PlayerAvailability.Available &&
        socialPlayer.socialRelationship == BlockStatus.CONNECTED
    ) {
        // takeIf turns a blank title, such as "  ", into null, so a caption reading only "Playing"
        // is never shown.
        val playingTitle = socialPlayer.presenceAppTitle?.takeIf { it.isNotBlank() }
        if (playingTitle != null) {
            // Only the title sits inside the ** markers, so the styling applies to it and not to
            // the "Playing" prefix.
            RenderStyledText(
                StyledTextValue("Playing **$playingTitle**"),
                modifier,
                Token.Color.ForegroundSubtle,
                style = TypographyStyle.Caption,
            )
        }
    }
}

/**
 * Shows the player's handle in the heavy body style with 2 dp above and below, and emits nothing
 * when the handle is null.
 */
@Composable
private fun renderPlayerName(socialPlayer: SocialPlayer) {
    // Copying handle into a local lets the null check smart-cast it for the call below.
    val handle = socialPlayer.handle
    if (handle != null) {
        RenderColoredText(
            handle,
            Modifier.padding(vertical = 2.dp),
            Token.Color.Foreground,
            style = TypographyStyle.BodyStandardHeavy,
        )
    }
}

/**
 * Shows a label for suggested players that share the same account.
 */
@Composable
private fun renderSameAccountLabel(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    if (socialPlayer.socialRelationship == BlockStatus.SUGGESTED) {
        // Only whether the evidence exists matters, so this works as a contains check on
        // socialEvidences.
        val sameAccountEvidence = socialPlayer.socialEvidences.firstOrNull { it == SocialEvidence.SAME_ACCOUNT }
        if (sameAccountEvidence != null) {
            RenderStyledText(
                StyledTextValue("On the same **Netflix account**"),
                modifier,
                Token.Color.ForegroundSubtle,
                style = TypographyStyle.Caption,
            )
        }
    }
}

/**
 * The caller's modifier is applied first, then full width and 3 dp padding on every side of the
 * row.
 */
@Composable
public fun renderSocialPlayerCard(modifier: Modifier = Modifier, socialPlayer: SocialPlayer) {
    // Kept as an Int and turned into dp where used, so the text column's top and bottom sit 6 dp
    // from the card edge (3 from the row plus 3 from the column).
    val cardPadding = 3
    Row(
        modifier = modifier.fillMaxWidth().padding(cardPadding.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SocialPlayerAvatar(socialPlayer)
        Spacer(Modifier.size(8.dp))
        // The column has no start padding because the spacer already separates it from the avatar.
        Column(Modifier.padding(vertical = cardPadding.dp).padding(end = cardPadding.dp)) {
            renderPlayerName(socialPlayer)
            renderPlayingStatus(socialPlayer)
            renderSameAccountLabel(socialPlayer)
        }
    }
}
