/*
 * Exposes UrlImageErrorPlaceholder through an object, so callers read errorPlaceholder instead of
 * referring to that lambda directly.
 */
package app.games.cards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object ErrorPlaceholderHolder {
  private val placeholderLambda: @Composable BoxScope.(Throwable) -> Unit = UrlImageErrorPlaceholder

  val errorPlaceholder: @Composable BoxScope.(Throwable) -> Unit = placeholderLambda
}
