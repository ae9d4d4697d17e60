package kb

import android.app.Activity
import com.netflix.cl.model.AppView

/** The QoE monitor's view of the SDK's own screens: it hears when one shows and when it goes. */
interface ScreenVisibilityMonitor {
    fun onScreenShown(activity: Activity, screen: AppView)

    fun onScreenDismissed(activity: Activity, screen: AppView)
}

fun ScreenVisibilityMonitor.trackScreenShown(activity: Activity, screen: AppView) = onScreenShown(activity, screen)

fun ScreenVisibilityMonitor.trackScreenDismissed(activity: Activity, screen: AppView) = onScreenDismissed(activity, screen)
