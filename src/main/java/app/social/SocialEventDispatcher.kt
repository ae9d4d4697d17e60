/*
 * Passes three kinds of social event (friend added, friend removed, presence updated) on to every
 * registered handler, after first logging each one to the event Logger with the game play session
 * id. An event is dropped entirely, with no log and no delivery, unless the social agent, cast to
 * LaunchBlock, reports isInitialized. Handlers live in a concurrent key set, so they can be added
 * or removed while an event is being delivered without a ConcurrentModificationException.
 */
package app.social

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialFriendshipStatusUpdated
import com.netflix.cl.model.event.discrete.game.SocialPresenceUpdated
import com.netflix.cl.model.game.FriendshipStatusAsync
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import games.social.log.SocialEventReporter
import java.util.concurrent.ConcurrentHashMap

class SocialEventDispatcher(
    socialCl: SocialEventReporter,
    socialAgent: SocialAgent
) : SocialEventHandler {
    private val socialCl: SocialEventReporter
    private val socialAgent: SocialAgent
    /**
     * Holds no duplicates, and its iteration is weakly consistent, so a handler added during a
     * delivery may or may not receive that event.
     */
    val handlers: MutableSet<SocialEventHandler> = ConcurrentHashMap.newKeySet()


    init {
        this.socialCl = socialCl
        this.socialAgent = socialAgent
    }


    override fun onFriendAdded(profile: Profile) {
        // The cast throws ClassCastException if socialAgent is not a LaunchBlock; an event that
        // arrives before initialization is discarded, not queued.
        if ((socialAgent as LaunchBlock).isInitialized) {
            com.netflix.mediaclient.Log.a(
                "nf_social_event_handler_manager",
                "sending onFriendAdded (" + profile.getHandle()
                    .toString() + ") event to game (" + handlers.size + ")"
            )
            val playerId = profile.getPlayerId()
            // The event is logged before any handler runs, so it is recorded even if a handler
            // throws.
            Logger.INSTANCE.logEvent(
                SocialFriendshipStatusUpdated(
                    FriendshipStatusAsync.added,
                    playerId,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )

            // The loop has no catch, so a handler that throws stops delivery to the handlers after
            // it.
            for (x in handlers) {
                x.onFriendAdded(profile)
            }
        }
    }

    override fun onFriendRemoved(profile: Profile) {
        if ((socialAgent as LaunchBlock).isInitialized) {
            com.netflix.mediaclient.Log.a(
                "nf_social_event_handler_manager",
                "sending onFriendRemoved (" + profile.getHandle()
                    .toString() + ") event to game (" + handlers.size + ")"
            )

            val playerId = profile.getPlayerId()
            Logger.INSTANCE.logEvent(
                SocialFriendshipStatusUpdated(
                    FriendshipStatusAsync.removed,
                    playerId,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )

            for (x in handlers) {
                x.onFriendRemoved(profile)
            }

        }
    }

    override fun onPresenceUpdated(presenceInfo: PresenceInfo) {
        if ((socialAgent as LaunchBlock).isInitialized) {
            com.netflix.mediaclient.Log.a(
                "nf_social_event_handler_manager",
                "sending onPresenceUpdated event to game (" + handlers.size + ")"
            )
            val playerId = presenceInfo.getPlayerId()
            val status: PresenceStatus = presenceInfo.getStatus()
            // The status is converted through mapPresenceStatus only for logging; handlers receive
            // the unconverted presenceInfo.
            Logger.INSTANCE.logEvent(
                SocialPresenceUpdated(
                    SocialEventReporter.mapPresenceStatus(status),
                    playerId,
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            for (x in handlers) {
                x.onPresenceUpdated(presenceInfo)
            }
        }
    }
}
