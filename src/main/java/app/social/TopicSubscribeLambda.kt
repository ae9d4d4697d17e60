package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Coroutine state machine: wraps topic into subscribe operation, runs [LaunchBlock.fetchFromRepository].
 */
internal class TopicSubscribeLambda(
    private val coordinator: SocialUiAgentImpl,
    private val topic: String,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        // The first lambda builds and executes the operation for the topic. The second applies
        // block to each entry the coordinator supplies.
        return coordinator.fetchFromRepository(topic, agent,
            { repo, t -> presence.BlockPlayerOperation(repo, t).execute() },
            { h, e -> h.block(e) })
    }
}
