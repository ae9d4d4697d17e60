package app.calrevel

import androidx.compose.foundation.layout.e2_2
import androidx.compose.foundation.layout.i1_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.unit.g_2
import app.events.OnAddFriendsClick
import app.events.SocialSelected
import app.iconbutton.ButtonSize
import app.iconbutton.ButtonStyle
import app.iconbutton.IconBeforeButtonContent
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

/**
 * Content displaying the "Add Friends" button on the friends list screen.
 */
internal class AddFriendsButtonContent(
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val appView: AppView,
) : Function3<p_2, t_2, Int, Unit> {

    /**
     * The UI event goes first, then the analytics event naming the screen and the button.
     */
    private fun onAddFriendsClicked(
        uiEventHandler: UiEventHandler,
        clEventHandler: ClEventHandler,
        appView: AppView,
    ) {
        uiEventHandler.onUiEvent(OnAddFriendsClick)
        clEventHandler.onClEvent(SocialSelected(appView, AppView.addFriendsButton))
    }

    @i_2 @n_2(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: p_2,
        composer: t_2,
        changed: Int,
    ) {
        // Scope bits (mask 14) are filled in here only when the caller left them unset: 4 if
        // composer.o0(scope) is true, 2 if not.
        var dirty = changed
        if (changed and 14 == 0) {
            dirty = (if (composer.o0(scope)) 4 else 2) or changed
        }

        // If the masked bits equal 18 and composer.p() is true, b0 is called and the button is not
        // drawn.
        if (dirty and 91 == 18 && composer.p()) {
            composer.b0()
        } else {
            // Same thresholds as the suggested friends search field: 10 dp past the threshold, 20
            // dp otherwise.
            val modifier: androidx.compose.ui.p_2 = if (overWidthThreshold(scope, composer, dirty and 14)) {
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

            // The leading numbers are fixed flags; keep them in step with the argument order
            // below.
            IconBeforeButtonContent(
                1575990,
                160,
                composer,
                modifier,
                ButtonSize.Large,
                ButtonStyle.Secondary,
                HawkinsIcon.AddFriend,
                null,
                "Add Friends",
                {
                    // Reads the constructor values, so every click reports the same AppView.
                    onAddFriendsClicked(uiEventHandler, clEventHandler, appView)
                },
                false,
            )
        }
    }
}
