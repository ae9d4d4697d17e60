/*
 * Shows a popup whose content is a NotificationsView for a fixed time while a caller-supplied
 * block runs, and positions it from the game menu button. showForDuration stores the activity and
 * view before calling show, so that updateContentView and getHorizontalMargin can read them.
 * dismiss clears both.
 */
package notification.popup

import android.app.Activity
import android.content.Context
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.ScreenUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class GameMenuPopup(
    context: Context,
    private val gameMenuButtonInfoProvider: GameMenuButtonInfoProvider
) : NetflixPopupWindow(context) {

    private var activityRef: WeakReference<Activity>? = null
    private var notificationsView: NotificationsView? = null

    private val transitionAnimTimeMs = context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    suspend fun showForDuration(activity: Activity, notificationsView: NotificationsView, block: suspend () -> Unit) {
        this.activityRef = WeakReference(activity)
        this.notificationsView = notificationsView
        show(activity)
        // The block starts 300 ms after show in a child of the caller's context, and the caller
        // joins it after 2400 ms. The popup therefore stays up at least 2400 ms, and longer if the
        // block runs past 2100 ms.
        val job = CoroutineScope(coroutineContext).launch {
            delay(300L)
            block()
        }
        delay(2400L)
        job.join()
        dismiss()
    }

    override fun dismiss() {
        this.notificationsView = null
        this.activityRef?.clear()
        this.activityRef = null
        super.dismiss()
    }

    override fun getHorizontalMargin(): Int {
        var horizontalMargin = 0
        this.activityRef?.get()?.let { activity ->
            val screenBounds = ScreenUtils.getScreenBounds(activity)
            val rectOnScreen = gameMenuButtonInfoProvider.getRectOnScreen(activity)
            val location = gameMenuButtonInfoProvider.getLocation(activity)
            if (location == Location.TopRight) {
                // For TopRight this is the distance from the button's left edge to the screen's
                // right edge, e.g. width 1080 and left 980 give 100 before super's margin is
                // added. Other locations or a cleared activity give 0.
                horizontalMargin = screenBounds.width() - rectOnScreen.left
            }
        }
        return horizontalMargin + super.getHorizontalMargin()
    }

    override fun updateContentView(context: Context) {
        setContentView(notificationsView)
    }
}
