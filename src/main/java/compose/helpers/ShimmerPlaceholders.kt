/*
 * Provides two loading placeholders: a fixed 120dp bordered block, and a half-width bordered bar
 * shown above content the caller supplies. Both columns end with a 32dp spacer. In both, the
 * caller's modifier styles only the placeholder box, not the surrounding column.
 */
package compose.helpers

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import app.design.text.HawkinsText
import app.theme.tokenColor
import app.typography.TextStyleToken

@Composable
fun shimmerPlaceholder(modifier: Modifier = Modifier) {
  Column {
    // Padding comes before clip and border, so the 12dp bottom gap lies outside the rounded
    // outline and the shimmer.
    Box(
      modifier = modifier
        .height(120.dp)
        .fillMaxWidth()
        .padding(bottom = 12.dp)
        .clip(RoundedCornerShape(6.dp))
        .border(1.dp, tokenColor(Token.Color.BorderDim), RoundedCornerShape(6.dp))
        .shimmerBrush()
    )
    Spacer(Modifier.size(32.dp))
  }
}

@Composable
fun shimmerContainer(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit
) {
  Column {
    // The bar takes half the available width, and its height comes from the text inside rather
    // than a fixed value.
    Box(
      modifier = modifier
        .padding(top = 4.dp, bottom = 6.dp)
        .fillMaxWidth(0.5f)
        .clip(RoundedCornerShape(6.dp))
        .border(1.dp, tokenColor(Token.Color.BorderDim), RoundedCornerShape(6.dp))
        .shimmerBrush()
    ) {
      // Empty text gives the bar the height of one line in this style
      HawkinsText(
        text = "",
        modifier = Modifier.fillMaxWidth(),
        style = TextStyleToken.Body
      )
    }
    // Caller content follows the bar in the same column, so it can use ColumnScope modifiers.
    content()
    Spacer(Modifier.size(32.dp))
  }
}
