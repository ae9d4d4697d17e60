package social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import presence.GraphQLSocialNetwork
import presence.IncomingInvitesQuery
import presence.SocialNetwork
import social.manager.BlockStatus
import social.manager.SocialDatabaseManager
import social.player.SocialPlayer

/**
 * An operation to get incoming invite connections from the backend.
 * The fetched invites are also written to the social database.
 */
class IncomingInvitesOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDatabaseManager,
    socialNetwork: GraphQLSocialNetwork
) {
    /**
     * The constructor takes the GraphQL type but stores it as the SocialNetwork interface, so
     * every query path must cast it back to reach graphQLRepository.
     */
    private val socialNetwork: SocialNetwork = socialNetwork

    suspend fun getIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        // The return inside let leaves the whole function, so the run branch below only runs when
        // userAgent or its current profile guid is null.
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.IO) {
                // Without a repository the query cannot run
                val repository = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
                // A missing repository yields error -2 with no message; that result still goes
                // through mapPlayers like a failed query.
                val result = if (repository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    IncomingInvitesQuery(repository, profileGuid).execute()
                }
                // Only data is written to the database. An error result, including -2, leaves the
                // stored invites untouched.
                result.data?.let {
                    socialDbManager.insertEntries(profileGuid, it, BlockStatus.INCOMING_INVITE)
                }
                return@withContext result.mapPlayers()
            }
        } ?: run {
            Log.error(TAG, "Profile guid not found when attempting to get incoming invites")
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }

    /**
     * Launch a background sync request that calls [syncInvites]
     */
    fun launchIncomingInvitesSync() {
        // With no profile guid nothing is launched and nothing is logged.
        userAgent?.currentProfileGuid?.let { profileGuid ->
            CoroutineScope(Dispatchers.IO).launch {
                // This scope is created per call and tied to no lifecycle, so the sync runs to
                // completion on its own and the caller never sees its outcome.
                syncInvites(profileGuid, context, socialDbManager, socialNetwork)
            }
        }
    }

    /**
     * A sync that queries incoming invites from the backend and inserts the data into the social
     * database.
     */
    companion object IncomingInvitesSync {
        private val TAG = "OperationGetIncomingInvites"

        /**
         * Query incoming invites from the backend
         */
        suspend fun syncInvites(
            profileGuid: String,
            context: Context,
            socialDbManager: SocialDatabaseManager,
            socialNetwork: SocialNetwork,
        ) {
            // When offline the sync returns before any query is built, and the database keeps its
            // current entries.
            if (!ActivityUtils.isNetworkAvailable(context)) return

            // Fetch the data
            val repository = (socialNetwork as GraphQLSocialNetwork).graphQLRepository
            // Errors here, including -2, are dropped without being returned or logged; only data
            // reaches the database.
            val result = if (repository == null) {
                NetflixResult.withError(-2, null)
            } else {
                IncomingInvitesQuery(repository, profileGuid).execute()
            }

            // Finally update the database
            result.data?.let {
                socialDbManager.insertEntries(profileGuid, it, BlockStatus.INCOMING_INVITE)
            }
        }
    }
}
