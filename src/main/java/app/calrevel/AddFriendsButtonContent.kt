/*
 * Renders a large secondary "Add Friends" button with the add-friend icon inside a column slot. A
 * tap sends OnAddFriendsClick to the UI handler and a SocialSelected event to the CL handler.
 * invoke first folds the scope's change state into dirty bits. It skips the body when those bits
 * match and the composer is skipping. Otherwise it picks the vertical padding from the width and
 * emits the button.
 */
package app.calrevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.helpers.ComposeInternals
import compose.helpers.invokeComposable
import app.events.OnAddFriendsClick
import app.events.SocialSelected
import app.iconbutton.ButtonSize
import app.iconbutton.ButtonType
import app.iconbutton.TypedButtonWithIconBefore
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * Content displaying the "Add Friends" button on the friends list screen.
 */
internal class AddFriendsButtonContent(
    private val uiEventHandler: UiEventHandler,
    private val clEventHandler: ClEventHandler,
    private val appView: AppView,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Takes the three constructor values again as parameters. The UI event is sent first, then
     * SocialSelected tags the screen's appView with AppView.addFriendsButton.
     */
    private fun onAddFriendsClicked(
        uiEventHandler: UiEventHandler,
        clEventHandler: ClEventHandler,
        appView: AppView,
    ) {
        uiEventHandler.onUiEvent(OnAddFriendsClick)
        clEventHandler.onClEvent(SocialSelected(appView, AppView.addFriendsButton))
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The low bits (changed and 14) describe the scope. When they are all 0, the composer is
        // asked whether scope changed, and 4 is ORed in if it did, 2 if not.
        if (changed and 14 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }

        // Example: changed = 0 with an unchanged scope gives dirty 2. Since 2 and 91 is 2, not 18,
        // the body runs. Skipping needs dirty and 91 to equal exactly 18, such as scope bits 2
        // plus 16 from the caller.
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both branches fill the width. Past the width threshold the vertical padding is 10
            // dp, otherwise it is 20 dp.
            val modifier: Modifier = if (ComposeInternals.overWidthThreshold(composer, 0)) {
                Modifier.fillMaxWidth().padding(vertical = 10.dp)
            } else {
                Modifier.fillMaxWidth().padding(vertical = 20.dp)
            }

            // The click lambda captures this instance, so every tap reports through the handlers
            // and appView given at construction.
            invokeComposable(composer) { TypedButtonWithIconBefore(
                ButtonType.Secondary,
                "Add Friends",
                {
                    onAddFriendsClicked(uiEventHandler, clEventHandler, appView)
                },
                HawkinsIcon.AddFriend,
                modifier,
                size = ButtonSize.Large,
            ) }
        }
    }
}
