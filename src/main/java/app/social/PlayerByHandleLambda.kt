/*
 * Looks up a social player by handle through a PlayerByHandleOperation built from the owner's
 * context, user agent, database events API and repository holder.
 */
package app.social

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import social.operations.PlayerByHandleOperation
import social.player.SocialPlayer

internal class PlayerByHandleLambda(
    private val owner: SocialUiAgentImpl,
    private val playerId: String,
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialPlayer> {
        val operation = PlayerByHandleOperation(owner.appContext, owner.userAgent,
            owner.socialDatabaseEventsApi, owner.graphQLRepositoryHolder)
        // The playerId is sent as the handle, and the operation's result is returned as is.
        return operation.getPlayerByHandle(playerId)
    }
}
