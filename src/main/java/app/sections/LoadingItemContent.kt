/*
 * A lazy-list item body that either skips or emits a spacer through PaddingHelper.addSpacer;
 * invoke forwards to content so the object works as a three-argument function.
 */
package app.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.helpers.PaddingHelper

internal object LoadingItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun content(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PaddingHelper.addSpacer(0f, Modifier, composer, 6)
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Unit = content(scope, composer, changed)
}
