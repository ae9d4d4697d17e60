/*
 * Maps server player reports to the screens' SocialPlayer, treating only ONLINE presence as
 * Available and anything else as Offline, and runs two sync jobs against the social database.
 * GamesFetchTask finds the current profile, loads its stored players on the IO dispatcher and
 * keeps the CONNECTED ones. It looks each friend up on the server in turn, storing the fresh
 * report through handleEvent before mapping it. ProfileSyncTask fetches the account's suggested
 * friends and inserts them with the SUGGESTED relationship.
 */
package social.operations

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import presence.GraphQLSocialNetwork
import presence.PendingInvite
import presence.SuggestedFriendsQuery
import social.manager.BlockStatus
import social.manager.SocialDatabaseManager
import social.player.PlayerAvailability
import social.player.SocialPlayer

/** A server report of a player as the social screens show it. */
fun PendingInvite.mapSocialPlayer(): SocialPlayer = SocialPlayer(
    playerId, handle, avatar, if (presence == PresenceStatus.ONLINE) PlayerAvailability.Available else PlayerAvailability.Offline,
    emptyList(), state, statusText, gameId, null,
)

/**
 * A result with data maps every invite. A result without data passes its error on, so any error
 * that comes beside data is dropped.
 */
fun NetflixResult<List<PendingInvite>>.mapPlayers(): NetflixResult<List<SocialPlayer>> =
    data?.let { NetflixResult.withData(it.map { invite -> invite.mapSocialPlayer() }) } ?: NetflixResult.withError(error)

/**
 * Refreshes the profile's stored friends (presence, handle, avatar, the game they play) from the server, one
 * player lookup each; [gameConfig] is the running game's id, where known.
 */
class GamesFetchTask(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val mainInstance: SocialDatabaseManager,
    private val graphQLRepositoryHolder: GraphQLSocialNetwork,
    private val gameConfig: Any?,
) {
    suspend fun fetchGames(): NetflixResult<List<SocialPlayer>> {
        // A missing user agent or profile fails with code -3 before any database or network work.
        val profileGuid = userAgent?.currentProfileGuid ?: return NetflixResult.withError(-3, "Profile guid not found")
        return fetchGames(profileGuid, context, mainInstance, graphQLRepositoryHolder, gameConfig)
    }

    companion object {
        suspend fun fetchGames(profileGuid: String, context: Context, mainInstance: SocialDatabaseManager, graphQLRepositoryHolder: GraphQLSocialNetwork, gameConfig: Any?): NetflixResult<List<SocialPlayer>> =
            withContext(Dispatchers.IO) {
                // Only CONNECTED players are refreshed. Suggestions, invites and blocks keep their
                // stored data.
                val friends = mainInstance.getPlayer(profileGuid).filter { it.relationship == BlockStatus.CONNECTED }
                // Lookups run in sequence. A friend whose lookup returns no data is never passed
                // to handleEvent and is left out of the result, so three friends with one failed
                // lookup give two players.
                val refreshed = friends.mapNotNull { friend ->
                    graphQLRepositoryHolder.getFriend(profileGuid, friend.playerId).data?.also { mainInstance.handleEvent(it) }?.mapSocialPlayer()
                }
                // Always returns a data result, which is empty when the profile has no friends or
                // every lookup failed.
                NetflixResult.withData(refreshed)
            }
    }
}

/** Syncs the profile's friend suggestions into the social database. */
class ProfileSyncTask(
    context: Context,
    userAgent: UserAgent?,
    mainInstance: SocialDatabaseManager,
    graphQLRepositoryHolder: GraphQLSocialNetwork,
) {
    suspend fun sync(accountGuid: String, context: Context, mainInstance: SocialDatabaseManager, graphQLHolder: GraphQLSocialNetwork) {
        // Without a GraphQL repository the sync returns without querying.
        val repository = graphQLHolder.graphQLRepository ?: return
        // When the query returns no data, nothing is inserted. The rows are stored under
        // accountGuid.
        SuggestedFriendsQuery(repository, accountGuid).execute().data?.let { mainInstance.insertEntries(accountGuid, it, BlockStatus.SUGGESTED) }
    }
}
