/*
 * Draws a social player's avatar in two size classes. avatarWithStatus is the outer entry: it
 * stacks an optional availability dot and socialAvatar in one Box and picks padding, size and clip
 * from PlayerSize. socialAvatar loads the image from the player's URL through AsyncImage with an
 * error fallback, and avatarInitial renders one uppercased character on a dim background.
 * PlayerSize.Big selects the larger gap, dot, image size, corner radius and type; every other
 * value uses the smaller set.
 */
package app.design.tokens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.ColorTokenResolver.resolve as resolveColor
import androidx.compose.runtime.currentComposer
import app.design.text.RenderColoredText
import app.obleno.FriendStatusDot
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import social.manager.BlockStatus
import social.player.PlayerAvailability
import social.player.SocialPlayer

/**
 * Padding around the avatar: tinyGap for Big, microGap for every other size.
 */
val tinyGap = 4.dp
val microGap = 3.dp

/**
 * Status dot diameters: largeInset for Big and mediumInset otherwise.
 */
val largeInset = 17.dp
val mediumInset = 11.dp

@Composable
fun avatarInitial(
    char: Char,
    modifier: Modifier = Modifier,
    playerSize: PlayerSize = PlayerSize.Mini,
) {
    // The caller's modifier sets the box size; the letter is centered inside it on a
    // semi-transparent black token fill.
    Box(
        modifier = modifier
            .background(resolveColor(Token.Color.BlackT40)),
    ) {
        RenderColoredText(
            text = "$char".uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = Token.Color.ForegroundDim,
            style = if (playerSize == PlayerSize.Big) {
                // Big gets a dedicated 44sp display style with a 55sp line height; all other sizes
                // fall back to TitleHeavy.
                TypographyStyle(name = "custom-display-large",
                    group = TypographyStyle.TextGroup.HEADING,
                    fontFamily = TypographyStyle.FontFamily.NETFLIX_SANS,
                    fontWeight = 500,
                    fontSize = 44,
                    lineHeight = 55
                )
            } else {
                TypographyStyle.TitleHeavy
            }
        )
    }
}

@Composable
fun socialAvatar(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    playerSize: PlayerSize = PlayerSize.Mini,
) {
    // On image failure the first handle character fills the avatar ('-' for no handle).
    AsyncImage(
        url = socialPlayer.avatarUrl,
        contentDescription = socialPlayer.handle,
        modifier = modifier,
        error = initialLetterErrorContent(socialPlayer, playerSize),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun avatarWithStatus(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    playerSize: PlayerSize = PlayerSize.Mini,
) {
    // Box stacks its children in call order, so the dot is laid down first and the avatar is drawn
    // over it. Both sit at the box's default top-start alignment.
    Box(modifier = modifier) {
        // The dot appears only when the relationship is CONNECTED and the status is Available; any
        // other combination shows the avatar alone.
        if (socialPlayer.socialRelationship == BlockStatus.CONNECTED) {
            val status = socialPlayer.status
            if (status == PlayerAvailability.Available) {
                FriendStatusDot(
                    modifier = Modifier.size(
                        if (playerSize == PlayerSize.Big) {
                            largeInset
                        } else {
                            mediumInset
                        }
                    ), status, currentComposer, 0, 0
                )
            }
        }

        // Padding is applied before size, so for Big the 100dp image gains 4dp on each side for a
        // 108dp footprint. Other sizes take 48dp plus 3dp on each side, giving 54dp, when the
        // parent allows it.
        socialAvatar(
            socialPlayer = socialPlayer,
            modifier = Modifier
                .padding(
                    if (playerSize == PlayerSize.Big) tinyGap
                    else microGap
                )
                .then(
                    // An available connected friend's avatar is clipped around the status dot
                    if (playerSize == PlayerSize.Big) {
                        // The same CONNECTED-and-Available check that gates the dot picks the
                        // clip: the 8dp rounded-corner clip is then clipped again with
                        // LargeInsets; otherwise only the rounded corners apply.
                        val storyReadyRingModifier = if (socialPlayer.socialRelationship == BlockStatus.CONNECTED && socialPlayer.status == PlayerAvailability.Available) {
                            Modifier
                                .then(
                                    Modifier
                                        .then(
                                            Modifier
                                                .size(100.dp)
                                                .clip(RoundedCornerShape(8.dp))
                                        )
                                        .clip(LargeInsets)
                                )
                        } else {
                            Modifier
                                .then(
                                    Modifier
                                        .size(100.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                )
                        }
                        storyReadyRingModifier
                    } else {
                        // Smaller counterpart: 48dp with 4dp corners, plus SmallInsets when the
                        // dot is shown.
                        val storyReadyRingModifier = if (socialPlayer.socialRelationship == BlockStatus.CONNECTED && socialPlayer.status == PlayerAvailability.Available) {
                            Modifier
                                .then(
                                    Modifier
                                        .then(
                                            Modifier
                                                .size(48.dp)
                                                .clip(RoundedCornerShape(4.dp))
                                        )
                                        .clip(SmallInsets)
                                )
                        } else {
                            Modifier
                                .then(
                                    Modifier
                                        .size(48.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                )
                        }
                        storyReadyRingModifier
                    }
                ),
            playerSize = playerSize,
        )
    }
}
