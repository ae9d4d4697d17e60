package social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import presence.GraphQLSocialNetwork
import presence.SocialNetwork
import presence.SuggestedFriendsQuery
import social.manager.BlockStatus
import social.manager.SocialDatabaseManager
import social.player.SocialPlayer

/**
 * An operation to get suggested friends.
 * The fetched suggestions are also written to the social database.
 */
class SuggestedFriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDatabaseManager,
    socialNetwork: GraphQLSocialNetwork
) {
    private val socialNetwork: SocialNetwork = socialNetwork

    /**
     * First runs the [SuggestedFriendsQuery] and updates the social database with its data.
     * Then returns the result of that query mapped to player models.
     */
    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.IO) {
                // Without a repository the query cannot run
                val repository = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
                // A missing repository gives -2 with no message. Like a query failure, it skips
                // the write and is returned through mapPlayers.
                val result = if (repository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    SuggestedFriendsQuery(repository, profileGuid).execute()
                }
                result.data?.let {
                    // Entries are stored with BlockStatus.SUGGESTED. This keeps them apart from
                    // the ones written as INCOMING_INVITE by the invites operation.
                    socialDbManager.insertEntries(profileGuid, it, BlockStatus.SUGGESTED)
                }
                // Mapping runs after the write, so the returned list and the stored entries come
                // from the same result.
                return@withContext result.mapPlayers()
            }
        } ?: run {
            Log.error(TAG, "Profile guid not found when attempting to get suggested friends")
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }

    private companion object {
        private val TAG = "OperationGetSuggestedFriends"
    }

}
