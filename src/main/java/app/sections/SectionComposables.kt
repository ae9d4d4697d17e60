/*
 * Holds one shared composable wrapper around LoadingItemContent, created once with tracking off
 * and cast to a lazy-item content function.
 */
package app.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer

object SectionComposables {
    @Suppress("UNCHECKED_CAST")
    val itemContent: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(564260909, false, LoadingItemContent) as Function3<LazyItemScope, Composer, Int, Unit>
}
