/*
 * Applies a presence update to the social store and, when that gives no result, asks the NRTS
 * session's agent to refresh the session player's friends.
 */
package app.social

import com.netflix.games.social.PresenceStatus
import kotlinx.coroutines.CoroutineScope
import social.manager.SocialDatabaseManager

internal class PresenceUpdateLambda(
    private val owner: NrtsEventHandlerImpl,
    private val playerId: String,
    private val session: PresenceUpdate,
    private val status: PresenceStatus,
    private val slot: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val store = owner.socialStore
        // This is null when the store is null or when updatePresence returns null.
        val updated = (store as SocialDatabaseManager?)?.updatePresence(playerId, session.playerId(), status, session.timestamp(), slot)
        if (updated == null) {
            // Without a session there is nothing to refresh, so the update stops here.
            val handle = owner.nrtsSession ?: return
            val agent = handle as SocialUiAgentImpl
            agent.runIfSuccessful(MyFriendsLambda(agent, session.playerId())::invoke)
        }
    }
}
