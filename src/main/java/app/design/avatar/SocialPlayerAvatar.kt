/*
 * Draws a 40 dp grey circle with the first character of the player's handle, upper-cased, centred
 * inside it.
 */
package app.design.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.theme.ColorTokenResolver
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token
import social.player.SocialPlayer

/** The player's avatar: a round tile with the handle's initial (the avatar image is not fetched). */
@Composable
fun SocialPlayerAvatar(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // The size modifier is applied after the caller's modifier, so a size set by the caller comes
    // first in the chain.
    Box(modifier.size(40.dp).background(ColorTokenResolver.resolve(Token.Color.GrayT10), CircleShape), contentAlignment = Alignment.Center) {
        // A null handle shows "?", but an empty handle gives an empty string from take(1), so the
        // circle shows no text.
        RenderColoredText(socialPlayer.handle?.take(1)?.uppercase() ?: "?", style = TypographyStyle.BodyStandardHeavy)
    }
}
