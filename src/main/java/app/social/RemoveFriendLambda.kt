/*
 * Removes a friend by giving the owner's fetchFromRepository a cancel-invite query and a step that
 * passes an entry to the store's cancelInvite.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class RemoveFriendLambda(
    private val owner: SocialUiAgentImpl,
    private val playerId: String,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
        val queryLambda: suspend (GraphQLRepository, String) -> NetflixResult<SocialOperationResult> =
            RemoveFriendQueryLambda()::invoke
        // This follows the same path as accepting an invite, with only the query and the save step
        // swapped.
        return owner.fetchFromRepository(playerId, agent, queryLambda, SaveFriendEntryLambda()::invoke)
    }
}
