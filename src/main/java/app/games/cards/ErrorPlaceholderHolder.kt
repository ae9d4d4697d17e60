package app.games.cards

import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composable

/**
 * Both properties hold the same UrlImageErrorPlaceholder instance, so every caller shares one
 * lambda.
 */
internal object ErrorPlaceholderHolder {
  private val placeholderLambda: @Composable m_2.(Throwable) -> Unit = UrlImageErrorPlaceholder

  val errorPlaceholder: @Composable m_2.(Throwable) -> Unit = placeholderLambda
}
