/*
 * Builds and sends the end event for presenting the social action sheet. Offline state and error
 * text come from Globals.slotOperations, and the game-play session id comes from
 * NetflixPlatformProvider.
 */
package games.social.log

import app.zenvadex.Globals
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialPresentActionSheetEnd
import com.netflix.mediaclient.service.NetflixPlatformProvider

abstract class SocialActionLogger {
    companion object {
        fun logPresentSocialActionPanelEnded(
            reporter: SocialEventTarget,
            startTime: Long,
            requestUUID: String,
            sheetId: String? = null,
            error: com.netflix.games.Error? = null
        ) {
            // The cast throws ClassCastException for any SocialEventTarget that is not a
            // SocialEventReporter. It is needed only to reach appContext for the offline check.
            val eventReporter = reporter as SocialEventReporter

            val event = SocialPresentActionSheetEnd(
                sheetId,
                Globals.slotOperations.isOffline(eventReporter.appContext),
                1,
                Globals.slotOperations.errorCodeString(error),
                Globals.slotOperations.errorMessage(error),
                startTime,
                requestUUID,
                NetflixPlatformProvider.getGamePlaySessionId()
            )

            Logger.logEvent(event)
        }
    }
}
