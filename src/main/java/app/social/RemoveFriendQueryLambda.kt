/*
 * Runs a CancelInviteOperation for the given player id against the supplied repository.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import presence.CancelInviteOperation

/**
 * Executes the GraphQL operation against the repository.
 */
internal class RemoveFriendQueryLambda {
    /**
     * A new operation is built on each call and its result is returned unchanged, so it fits the
     * (repository, id) query slot.
     */
    suspend operator fun invoke(repo: GraphQLRepository, playerId: String): NetflixResult<SocialOperationResult> =
            CancelInviteOperation(repo, playerId).execute()
}
