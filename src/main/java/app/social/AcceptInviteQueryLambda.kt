/*
 * Runs a ConnectOperation for the given player id against the supplied repository.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import presence.ConnectOperation

/**
 * Executes the GraphQL operation against the repository.
 */
internal class AcceptInviteQueryLambda {
    /**
     * A new operation is built on each call and its result is returned unchanged.
     */
    suspend operator fun invoke(repo: GraphQLRepository, playerId: String): NetflixResult<SocialOperationResult> =
            ConnectOperation(repo, playerId).execute()
}
