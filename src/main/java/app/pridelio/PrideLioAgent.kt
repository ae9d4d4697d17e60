/*
 * Holds what is needed to build a notification manager and rebuilds it on request.
 * initNotifications creates an ErrorConfigStore, has PrideLioSetup register its notifications, and
 * then publishes it in notificationManager. SdkUserStatusListener resets that manager when the
 * profile switches.
 */
package app.pridelio

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import notifications.ErrorConfigStore

/**
 * Creates the SDK notification manager and registers its notifications.
 *
 * @param applicationContext [Context] passed to the notification manager.
 */
public class PrideLioAgent(@JvmField val applicationContext: Context) {
    lateinit var gameMenuButtonInfoProvider: GameMenuButtonInfoProvider
    @JvmField
    var notificationManager: ErrorConfigStore? = null
    @JvmField
    var userAgent: UserAgent? = null
    @JvmField
    var userStatusListener: SdkUserStatusListener? = null

    fun initNotifications(forceRefresh: Boolean) {
        // If the platform, service locator or connection state is missing, the method returns
        // before building anything and leaves any previous manager in place.
        val connectionState = NetflixPlatformProvider.netflixPlatform?.serviceLocator?.connectionState ?: return
        // gameMenuButtonInfoProvider must be assigned before this call, because reading the unset
        // lateinit property throws.
        val manager = ErrorConfigStore(
            applicationContext,
            connectionState,
            gameMenuButtonInfoProvider,
            Dispatchers.IO + CoroutineName("PrideLioManager"),
        )
        PrideLioSetup.registerNotifications(manager, forceRefresh)
        notificationManager = manager
    }
}
