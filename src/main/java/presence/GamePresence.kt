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
import kotlinx.coroutines.flow.first
import social.manager.BlockStatus
import social.manager.SocialDatabaseManager
import java.util.UUID

/** The game's presence and friends-list calls, each logged as its end event. */
class GamePresence(private val reporter: SocialEventReporter, private val store: SocialDatabaseManager) {
    /** The presence of [playerIds] (a player the server doesn't find has none). */
    suspend fun getPresence(repository: GraphQLRepository, profileGuid: String, playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val start = System.currentTimeMillis()
        val result = answerOf({ repository.execute(NgpPlayersPresenceQuery(playerIds), profileGuid) }) { data ->
            NetflixResult.withData(data.players.orEmpty().mapIndexed { i, outcome ->
                val id = outcome.player?.id ?: playerIds[i]
                id to PresenceInfoResult(outcome.player?.let {
                    PresenceInfo(id, if (it.presence?.status == AppStatusValue.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE)
                })
            }.toMap())
        }
        reporter.logGetPresence(start, result, UUID.randomUUID().toString())
        return result
    }

    /** The profile's stored friends. */
    suspend fun listFriends(profileGuid: String): NetflixResult<List<Profile>> {
        val start = System.currentTimeMillis()
        val friends = store.observePlayersByRelationship(profileGuid, BlockStatus.CONNECTED).first().map { Profile(it.playerId, it.name) }
        val result = NetflixResult.withData(friends)
        reporter.logListFriends(start, result, UUID.randomUUID().toString())
        return result
    }
}
