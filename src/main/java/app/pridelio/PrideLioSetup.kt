/*
 * Registers notification handlers on a newly built manager: a gameplay-session handler every time,
 * and a social-services handler only when the flag is set.
 */
package app.pridelio

import app.social.SocialServicesProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import community.AccessServiceRef
import community.EventReporter
import app.cl.ClEventLogger
import gameplay.GamePlaySessionHandler
import gameplay.GamePlaySessionInfo
import notifications.ErrorConfigStore
import platform.GamePlayNotificationType

internal object PrideLioSetup {
    internal fun registerNotifications(prideLioManager: ErrorConfigStore, socialFeatureEnabled: Boolean) {
        val notificationRequest = GamePlaySessionHandler(
            GamePlayNotificationType.instance(),
            GamePlaySessionInfo(NetflixPlatformProvider.gamePlaySessionId)
        )
        prideLioManager.register(notificationRequest)
        // PrideLioAgent passes its forceRefresh value here, so that flag alone decides whether the
        // social handler is registered.
        if (socialFeatureEnabled) {
            val command = AccessServiceRef(
                SocialServicesProvider.getSocialServices(),
                EventReporter(ClEventLogger())
            )
            prideLioManager.register(command)
        }
    }

}
