package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import presence.DeclineInviteOperation

/**
 * Runs a new DeclineInviteOperation for guid on repository and returns its result as is.
 */
suspend fun DeclineInviteQueryLambda(repository: GraphQLRepository, guid: String): NetflixResult<SocialOperationResult> {
    return DeclineInviteOperation(repository, guid).execute()
}
