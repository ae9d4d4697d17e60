package app.social

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.operations.MyFriendsOperation
import social.player.SocialPlayer

/**
 * Coroutine state machine: wraps playerId into the my-friends operation.
 */
internal class MyFriendsLambda(
    private val coordinator: SocialUiAgentImpl,
    private val playerId: String,
) {
    /**
     * Builds the operation entirely from the coordinator's context, user agent, database events
     * API and GraphQL holder, then fetches friends for playerId.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialPlayer> =
        MyFriendsOperation(
            coordinator.appContext,
            coordinator.userAgent,
            coordinator.socialDatabaseEventsApi,
            coordinator.graphQLRepositoryHolder
        ).getMyFriends(playerId)
}
