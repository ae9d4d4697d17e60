/*
 * Renders the game handle search field for the suggested friends list. It passes the UI handler
 * and the current value of friendsState to GameHandleSearch.renderSearchField. A width check on
 * the scope decides whether 10 or 20 goes into the modifier built around it.
 */
package app.calrevel

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.l4_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.unit.g_2
import app.search.ui.GameHandleSearch
import app.state.LoadResult
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

/**
 * Content passed to [BaseSocialListScreen] by the suggested friends screen.
 */
internal class SuggestedFriendsListContent(
    private val uiEventHandler: UiEventHandler,
    private val friendsState: l4_2<LoadResult>,
) : Function3<p_2, t_2, Int, Unit> {

    @i_2 @n_2(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: p_2,
        composer: t_2,
        changed: Int,
    ) {
        var dirty = changed
        if (changed and 14 == 0) {
            // When changed and 14 is 0, composer.o0(scope) decides whether 4 or 2 is ORed into
            // dirty.
            dirty = changed or if (composer.o0(scope)) 4 else 2
        }

        // If dirty and 91 equals 18 and composer.p() is true, only composer.b0() runs and no field
        // is built.
        if (dirty and 91 == 18 && composer.p()) {
            composer.b0()
        } else {
            // overWidthThreshold receives the scope's bits (dirty and 14). True gives g_2.k(10)
            // and false gives g_2.k(20); the surrounding i1_2.m and e2_2.h calls are otherwise
            // identical.
            val modifier = if (overWidthThreshold(scope, composer, dirty and 14)) {
                i1_2.m(
                    e2_2.h(androidx.compose.ui.p_2.a_5, 0f, 1, null),
                    0f, g_2.k(10), 1, null,
                )
            } else {
                i1_2.m(
                    e2_2.h(androidx.compose.ui.p_2.a_5, 0f, 1, null),
                    0f, g_2.k(20), 1, null,
                )
            }

            // friendsState.value is read each time this body runs. renderSearchField is given 0
            // for both changed and mask0.
            GameHandleSearch.renderSearchField(
                uiEventHandler = uiEventHandler,
                modifier = modifier,
                state = friendsState.value,
                composer = composer,
                changed = 0,
                mask0 = 0,
            )
        }
    }
}
