package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import presence.PresenceQuery

/**
 * Runs a new PresenceQuery for guid on repository and returns its result as is.
 */
suspend fun RepositoryQueryLambda(repository: GraphQLRepository, guid: String): NetflixResult<SocialOperationResult> {
    return PresenceQuery(repository, guid).execute()
}
