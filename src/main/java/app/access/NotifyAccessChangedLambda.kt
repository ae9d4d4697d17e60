/*
 * Builds a new player access event from freshly resolved access info and stores it on the service.
 * It logs a PlayerStateEvent carrying the new and previous player ids and the session id, then
 * calls every registered handler with that event.
 */
package app.access

import app.auth.login.ServiceHolder
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ThreadGuard

internal class NotifyAccessChangedLambda(
    private val outerService: AccessServiceImpl,
) {
    fun invoke() {
        val info = AccessServiceImpl.resolveAccessInfo(userAgent = outerService.userAgent)

        // The new info becomes current and the old current becomes previous, so each call shifts
        // the history by one step.
        outerService.playerAccessEvent = PlayerAccessEvent(
            info,
            outerService.playerAccessEvent.current,
        )

        val eventManager = outerService.eventManager
        val event = outerService.playerAccessEvent

        ThreadGuard.check()
        Log.write("nf_eventMgr", "sending onUserStateChange.")

        // The session id stays null unless the event manager's serviceSource is a ServiceHolder.
        val sessionId = (eventManager.serviceSource as? ServiceHolder)?.sessionId
        val playerId = event.current?.playerId
        val previousPlayerId = event.previous?.playerId

        Logger.logEvent(PlayerStateEvent(playerId, previousPlayerId, sessionId))

        eventManager.eventHandlers.forEach { it.onPlayerAccessChanged(event) }
    }
}
