/*
 * Reports a player through the agent's GraphQL repository, then returns whatever the coordinator's
 * processPlayerEntry makes of that outcome, with the reported id and a callback that removes the
 * friend entry.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import social.player.ReportPlayerData

/**
 * Coroutine state machine: wraps query into operation, runs [SocialUiAgentImpl.processPlayerEntry].
 */
internal class ReportPlayerActionLambda(
    private val query: ReportPlayerData,
    private val coordinator: SocialUiAgentImpl,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val op = presence.ReportPlayerOperation(agent.graphQLRepository, query)
        val result = op.execute()
        // The raw report result is never returned directly; the coordinator decides the final
        // value.
        return coordinator.processPlayerEntry(result, query.id, agent) { h, e -> h.removeFriend(e) }
    }
}
