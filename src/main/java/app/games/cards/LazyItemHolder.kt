/*
 * Returns LazyItemPlaceholder from getLambda, the same lambda on every call, for use as lazy list
 * item content.
 */
package app.games.cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object LazyItemHolder {
    private val lambda: @Composable LazyItemScope.(Int) -> Unit = LazyItemPlaceholder

    fun getLambda(): @Composable LazyItemScope.(Int) -> Unit {
        return lambda
    }
}
