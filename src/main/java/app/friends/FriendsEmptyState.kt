/*
 * Shows a centered empty-state card for the friends list, stacking an illustration, a heading, a
 * short explanation and an add-friends button with 12dp gaps. Its only behavior is the button,
 * which forwards to the caller's callback.
 */
package app.friends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.text.RenderColoredText
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonNoIcons
import app.theme.TypographyStyle
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R

@Composable
fun FriendsEmptyState(modifier: Modifier = Modifier, onAddFriendsClicked: () -> Unit) {
  // Padding is applied before clip, so the 12dp margin lies outside the rounded 8dp shape.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(12.dp)
      .clip(RoundedCornerShape(8.dp)),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A null content description marks the illustration as decorative, so screen readers skip it.
    Image(painter = painterResource(R.drawable.empty_state_avatars), contentDescription = null)
    // Heading semantics let screen readers jump here when navigating by headings.
    RenderColoredText(text = "Games are more fun with friends", modifier = Modifier.semantics { heading() }, color = Token.Color.Foreground, style = TypographyStyle.SubheaderStandardHeavy, textAlign = TextAlign.Center)
    RenderColoredText(text = "Adding a friend lets you connect with them across all Playhaven games.", color = Token.Color.ForegroundSubtle, style = TypographyStyle.BodyStandard, textAlign = TextAlign.Center)
    // The callback is passed straight through, so what a tap does is up to the caller.
    TypedButtonNoIcons(text = "Add Friends", type = ButtonType.Primary, onClick = onAddFriendsClicked)
  }
}
