package visibility

import android.app.Activity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.UiVisibilityManager
import kb.ScreenVisibilityMonitor
import qoe.SessionComponent

/**
 * Follows the SDK's UI visibility: a shown UI calls [onVisible], a hidden one [onHidden]. As a session component
 * it times the visible spans on its clock. A screen that an SDK activity shows (a dialog) counts as visible UI; its
 * dismissal leaves the UI to its activity's own start and stop.
 */
class VisibilityMonitor(
    val clock: VisibilityClock,
    private val onVisible: () -> Unit,
    private val onHidden: () -> Unit,
) : SessionComponent, UiVisibilityManager.UiVisibilityListener, ScreenVisibilityMonitor {
    init {
        UiVisibilityManager.registerUiVisibilityChangeListener(this)
    }

    override fun onNetflixUiVisibilityChange(visible: Boolean) = if (visible) onVisible() else onHidden()

    override fun onScreenShown(activity: Activity, screen: AppView) = onVisible()

    override fun onScreenDismissed(activity: Activity, screen: AppView) = Unit

    override fun resume() = clock.start()

    override fun pause() = clock.stop()
}
