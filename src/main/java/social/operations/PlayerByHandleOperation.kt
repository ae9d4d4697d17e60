package social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import presence.GraphQLSocialNetwork
import presence.PlayerByHandleQuery
import presence.SocialNetwork
import social.manager.SocialDatabaseManager
import social.player.SocialPlayer

/**
 * An operation to get a player by their handle.
 * The result of the [PlayerByHandleQuery] is also handed to the social database.
 */
class PlayerByHandleOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDatabaseManager,
    socialNetwork: GraphQLSocialNetwork
) {
    private val socialNetwork: SocialNetwork = socialNetwork

    /**
     * First runs the [PlayerByHandleQuery] and updates the social database with its data.
     * Then returns the result of that query mapped to player models.
     */
    suspend fun getPlayerByHandle(handle: String): NetflixResult<SocialPlayer> {
        // With no profile guid, -3 is returned without running the query.
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.IO) {
                // Without a repository the query cannot run
                val repository = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
                // A missing repository gives -2 with a null message. Having no data, it leaves
                // through the error branch below with that code.
                val result = if (repository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    PlayerByHandleQuery(repository, profileGuid, handle).execute()
                }
                // Data is checked before error, so a result carrying both counts as success.
                result.data?.let {
                    // The raw query data is stored before it is mapped for the caller.
                    socialDbManager.handleEvent(it)
                    return@withContext NetflixResult.withData(it.mapSocialPlayer())
                }
                // Any error that needs to be propagated
                result.error?.let {
                    // The code and message pass through unchanged. A result with neither falls
                    // back to -1.
                    return@withContext NetflixResult.withError(it.code, it.message)
                }
                // All hope is lost
                return@withContext NetflixResult.withError(-1, "Unknown error")
            }

        } ?: run {
            Log.error(TAG, "Profile guid not found when attempting to get the player by handle")
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }

    private companion object {
        private val TAG = "OperationGetIncomingInvites"
    }
}
