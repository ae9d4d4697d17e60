/*
 * Builds an error-content lambda that ignores the throwable and fills the parent box with an
 * initial drawn at the given PlayerSize.
 */
package app.design.tokens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import social.player.SocialPlayer

internal fun initialLetterErrorContent(
  item: SocialPlayer,
  style: PlayerSize
): @Composable BoxScope.(Throwable) -> Unit = { _ ->
  val modifier = Modifier.matchParentSize()
  val str = item.handle
  val letter = if (!str.isNullOrEmpty()) str.first() else '-'
  avatarInitial(
    letter,
    modifier,
    style
  )
}
