/*
 * Suspend function object that builds a GamesFetchTask from the outer agent's context, user agent,
 * database API, GraphQL holder and the global game config, and returns the result of its
 * fetchGames call.
 */
package app.social

import app.zenvadex.Globals
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.operations.GamesFetchTask
import social.player.SocialPlayer

class FetchGamesLambda(private val outer: SocialUiAgentImpl) : suspend (UserAgent) -> NetflixResult<List<SocialPlayer>> {
    override suspend fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        // A new task is built on every call, so the game config is read from Globals at invocation
        // time.
        return GamesFetchTask(
            context = outer.appContext,
            userAgent = outer.userAgent,
            mainInstance = outer.socialDatabaseEventsApi,
            graphQLRepositoryHolder = outer.graphQLRepositoryHolder,
            gameConfig = Globals.getGameConfig()
        ).fetchGames()
    }
}
