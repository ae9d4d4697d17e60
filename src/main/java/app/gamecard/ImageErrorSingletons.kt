/*
 * Exposes ErrorContent through a public object so other code can reach it.
 */
package app.gamecard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object ImageErrorSingletons {
    val errorContent: @Composable BoxScope.(Throwable) -> Unit = ErrorContent
}
