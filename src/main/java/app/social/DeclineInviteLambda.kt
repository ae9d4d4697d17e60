package app.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Delegates to fetchFromRepository, which declines the invitation through DeclineInviteQueryLambda and saves
 * entries through PlayerEntrySaveLambda.
 */
suspend fun DeclineInviteLambda(/* <this> */
    manager: SocialUiAgentImpl, profileGuid: String, agent: UserAgent): NetflixResult<SocialOperationResult> {

    return manager.fetchFromRepository(profileGuid, agent, ::DeclineInviteQueryLambda, ::PlayerEntrySaveLambda
    )
}
