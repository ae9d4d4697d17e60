package visibility

import com.netflix.mediaclient.ui.UiVisibilityManager
import qoe.SessionComponent

/**
 * Follows the SDK's UI visibility: a shown UI calls [onVisible], a hidden one [onHidden]. As a session component
 * it times the visible spans on its clock.
 */
class VisibilityMonitor(
    val clock: VisibilityClock,
    private val onVisible: () -> Unit,
    private val onHidden: () -> Unit,
) : SessionComponent, UiVisibilityManager.UiVisibilityListener {
    init {
        UiVisibilityManager.registerUiVisibilityChangeListener(this)
    }

    override fun onNetflixUiVisibilityChange(visible: Boolean) = if (visible) onVisible() else onHidden()

    override fun resume() = clock.start()

    override fun pause() = clock.stop()
}
