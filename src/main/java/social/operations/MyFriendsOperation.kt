package social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import presence.GraphQLSocialNetwork
import presence.SocialNetwork
import social.manager.SocialDatabaseManager
import social.player.SocialPlayer

/**
 * An operation to get my friends.
 * The result of [SocialNetwork.getFriend] is also handed to the social database.
 */
class MyFriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDatabaseManager,
    socialNetwork: GraphQLSocialNetwork
) {
    /**
     * Kept as the interface because getFriend needs no GraphQL-specific access.
     */
    private val socialNetwork: SocialNetwork = socialNetwork

    /**
     * First calls [SocialNetwork.getFriend] and updates the social database with its data.
     * Then returns the result of that call mapped to player models.
     */
    suspend fun getMyFriends(friendGuid: String): NetflixResult<SocialPlayer> {
        // With no profile guid, -3 is returned without calling the network.
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.IO) {
                val result = socialNetwork.getFriend(profileGuid, friendGuid)
                // Data takes precedence: if a result carries both data and an error, the event is
                // stored and the data returned.
                result.data?.let {
                    // The raw result is handed to the database before it is mapped for the caller.
                    socialDbManager.handleEvent(it)
                    return@withContext NetflixResult.withData(it.mapSocialPlayer())
                }
                // Any error that needs to be propagated
                result.error?.let {
                    // The code and message pass through unchanged. If neither data nor error is
                    // set, the fallback below returns -1.
                    return@withContext NetflixResult.withError(it.code, it.message)
                }
                // All hope is lost
                return@withContext NetflixResult.withError(-1, "Unknown error")
            }

        } ?: run {
            Log.error(TAG, "Profile guid not found when attempting to get my friends")
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }

    private companion object {
        private val TAG = "OperationGetIncomingInvites"
    }
}
