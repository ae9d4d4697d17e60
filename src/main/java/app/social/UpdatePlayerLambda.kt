/*
 * Sends the game presence scope through a GamePresenceOperation on the agent's repository, and
 * stores it on the owner when data comes back.
 */
package app.social

import app.graphql.types.ScopeValue
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import presence.GamePresenceOperation

internal class UpdatePlayerLambda(
    private val source: ScopeValue,
    private val owner: SocialUiAgentImpl,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val outcome = GamePresenceOperation(agent.graphQLRepository, source).execute()
        // Without data, gamePresence keeps its earlier value, but the outcome is still returned.
        if (outcome.data != null) owner.gamePresence = source
        return outcome
    }
}
