/*
 * Suspend function object that marks a player as blocked in the social store and, when that yields
 * no entry, falls back to a profile sync through the UI agent, but only once the agent's state
 * validates without error.
 */
package app.social

import com.netflix.games.social.db.SocialPlayerEntry
import kotlinx.coroutines.CoroutineScope
import social.manager.BlockStatus
import com.netflix.games.social.SocialUiAgent

class BlockPlayerLambda(
    private val outer: NrtsEventHandlerImpl,
    private val presenceGuid: String,
    private val appSpecificId: ProfileSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateRelationship: SocialPlayerEntry? = outer.socialStore?.updateRelationship(
            presenceGuid,
            appSpecificId.getSource(),
            BlockStatus.BLOCKED
        )
        // A null result covers both a missing socialStore and an update that returned nothing;
        // only in that case is a resync attempted.
        if (updateRelationship == null) {
            val componentHost: SocialUiAgent? = outer.nrtsSession
            if (componentHost != null) {
                val resolvedAgent: SocialUiAgentImpl = componentHost as SocialUiAgentImpl
                if (resolvedAgent.validateState().error == null) {
                    ProfileSyncLambda(resolvedAgent).invoke()
                }
            }
        }
    }
}
