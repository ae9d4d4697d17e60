package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Delegates to fetchFromRepository, which queries presence through RepositoryQueryLambda and saves
 * entries through PlayerEntrySaveLambda.
 */
suspend fun FetchSocialDataLambda(/* <this> */
    manager: SocialUiAgentImpl, profileGuid: String, agent: UserAgent): NetflixResult<SocialOperationResult> {

    return manager.fetchFromRepository(profileGuid, agent, ::RepositoryQueryLambda, ::PlayerEntrySaveLambda
    )
}
