/*
 * Gets suggested friends by building a SuggestedFriendsOperation from the manager's context, user
 * agent, social database and GraphQL holder.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.player.SocialPlayer
import social.operations.SuggestedFriendsOperation

suspend fun SuggestedFriendsLambda(/* <this> */
    manager: SocialUiAgentImpl, agent: UserAgent): NetflixResult<List<SocialPlayer>> {

    val appContext = manager.appContext
    val userAgent = manager.userAgent
    val socialDatabase = manager.socialDatabaseEventsApi
    val graphQLRepository = manager.graphQLRepositoryHolder

    // A new operation is created on each call and none is kept.
    val retriever = SuggestedFriendsOperation(appContext, userAgent, socialDatabase, graphQLRepository)
    return retriever.getSuggestedFriends()
}
