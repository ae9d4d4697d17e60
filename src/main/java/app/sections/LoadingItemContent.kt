package app.sections

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.p_2
import compose.helpers.PaddingHelper

internal object LoadingItemContent : Function3<d_2, t_2, Int, Unit> {
    @i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    fun content(scope: d_2, composer: t_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.p()) {
            composer.b0()
        } else {
            // Otherwise the only output is PaddingHelper.addSpacer; scope is never read.
            PaddingHelper.addSpacer(0, p_2.a_5, composer, 6)
        }
    }

    /**
     * Forwards unchanged to content so the object can serve as a Function3.
     */
    override fun invoke(scope: d_2, composer: t_2, changed: Int): Unit = content(scope, composer, changed)
}
