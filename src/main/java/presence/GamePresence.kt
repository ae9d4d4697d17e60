/*
 * Wraps two social reads for the game: a presence lookup for a list of player ids and a
 * friends-list fetch. Each takes a start timestamp before the call and, once the call ends, passes
 * it with the result and a random UUID to the social event reporter. Presence goes through
 * answerOf, so server and network failures arrive as error results rather than exceptions. The
 * friends list comes from PresenceListRequest and its entries are mapped into Profile objects.
 */
package presence

import app.graphql.operations.NgpPlayersPresenceQuery
import app.graphql.types.AppStatusValue
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import games.social.log.SocialEventReporter
import java.util.UUID

/** The game's presence and friends-list calls, each logged as its end event. */
class GamePresence(private val reporter: SocialEventReporter) {
    /** The presence of [playerIds] (a player the server doesn't find has none). */
    suspend fun getPresence(repository: GraphQLRepository, profileGuid: String, playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val start = System.currentTimeMillis()
        // Each entry of data.players is paired with playerIds by index. When an entry has no
        // player, the id requested at that position becomes its key. Duplicate ids collapse to the
        // last entry in toMap.
        val result = answerOf({ repository.execute(NgpPlayersPresenceQuery(playerIds), profileGuid) }) { data ->
            NetflixResult.withData(data.players.orEmpty().mapIndexed { i, outcome ->
                val id = outcome.player?.id ?: playerIds[i]
                id to PresenceInfoResult(outcome.player?.let {
                    // Any status other than ONLINE, including a missing presence, maps to OFFLINE.
                    // An entry with no player gets a PresenceInfoResult holding null.
                    PresenceInfo(id, if (it.presence?.status == AppStatusValue.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE)
                })
            }.toMap())
        }
        // This random id is made only for the log and is not sent with the request.
        reporter.logGetPresence(start, result, UUID.randomUUID().toString())
        return result
    }

    /** The profile's friends as the server lists them; the request's id is the end event's. */
    suspend fun listFriends(repository: GraphQLRepository, profileGuid: String): NetflixResult<List<Profile>> {
        val start = System.currentTimeMillis()
        val requestUuid = UUID.randomUUID().toString()
        val friends = PresenceListRequest(repository, profileGuid, requestUuid).fetchPresence()
        // A null data list becomes an error result carrying the request's error; otherwise each
        // entry keeps only its id and name.
        val result = friends.data?.let { list -> NetflixResult.withData(list.map { Profile(it.playerNGPId, it.playerName) }) } ?: NetflixResult.withError(friends.error)
        reporter.logListFriends(start, result, requestUuid)
        return result
    }
}
