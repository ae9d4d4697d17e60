package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Coroutine state machine: wraps playerId into block operation, runs [SocialUiAgentImpl.fetchFromRepository].
 */
internal class BlockPlayerActionLambda(
    private val coordinator: SocialUiAgentImpl,
    private val playerId: String,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // The first lambda builds and executes the operation for the player. The second applies
        // block to each entry the coordinator supplies.
        return coordinator.fetchFromRepository(playerId, agent,
            { repo, t -> presence.BlockPlayerOperation(repo, t).execute() },
            { h, e -> h.block(e) })
    }
}
