package presence

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialDateFormatHolder
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import queries.PlayerQuery
import queries.PlayerResult
import app.graphql.types.AppStatusValue
import app.graphql.types.NGPPlayer
import app.graphql.types.NGPPlayerLookupErrorType
import app.graphql.types.NGPPlayerNotFoundErrorType

/**
 * currentProfileGuid is echoed back as requestingPlayerNGPId in the built response.
 */
class PlayerPresenceRequest(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid: String,
    id: String
) {
    private val query = PlayerQuery(listOf(id))

    companion object {
        fun toPresenceResult(
            requestData: PlayerPresenceRequest,
            playerResults: List<PlayerResult>?
        ): NetflixResult {
            // A null list means no data came back and maps to error code -1.
            val data = playerResults ?: return NetflixResult.withError(
                errorCode = -1,
                errorMessage = "Empty response from server"
            )
            // Only the first result is read, and an empty list throws IndexOutOfBoundsException
            // here.
            val playerResult = data[0]
            // The GraphQL type name tells a found player apart from the lookup errors
            return when (playerResult.typename()) {
                NGPPlayer.type().name -> {
                    // A player typename is taken to guarantee that player() is set; if it is not,
                    // this throws NullPointerException.
                    val player = playerResult.player()!!
                    val formatter = SocialDateFormatHolder
                    // Any status other than ONLINE counts as OFFLINE, including a missing app
                    // presence.
                    val status = if (player.presence().appPresence?.appStatus() == AppStatusValue.ONLINE) {
                        PresenceStatus.ONLINE
                    } else {
                        PresenceStatus.OFFLINE
                    }
                    // In the fields below, toString() on a null chain yields the string "null", so
                    // a missing avatar URL or lastActive arrives as "null" rather than null.
                    return NetflixResult.withData(
                        PvqResponse(
                            requestingPlayerNGPId = requestData.currentProfileGuid,
                            playerNGPId = player.identity().ngpId,
                            blockStatus = formatter.blockStatusOf(
                                player.games().nodes.map {
                                    it.node()
                                },
                                player.viewerInfo().fragment.blockState(),
                                player.socialInfo().fragment.blockState()
                            ),
                            playerName = player.identity().handle?.gamerHandle()?.name(),
                            playerIconUrl = player.identity().avatar?.image()?.url().toString(),
                            presenceStatus = status,
                            playerPresence = formatter.presenceTimestamp(
                                player.presence().appPresence?.lastActive().toString(),
                                status
                            ),
                            playerStatusRichPresence = player.presence().appPresence?.richPresence()?.content()?.statusText(),
                            numFriends = player.presence().appPresence?.richPresence()?.content()?.friendCount(),
                            playingGames = formatter.playingGamesOf(player.games()),
                            lastSeenAt = player.socialInfo().fragment.lastSeenAt()?.let { formatter.parseDate(it.toString()) },
                        )
                    )
                }

                // Not-found and lookup errors get distinct codes, -6003 and -6004, although they
                // share the same message.
                NGPPlayerNotFoundErrorType.type().name -> {
                    return NetflixResult.withError(
                        errorCode = -6003,
                        errorMessage = "Empty response from server"
                    )
                }

                NGPPlayerLookupErrorType.type().name -> {
                    return NetflixResult.withError(
                        -6004,
                        errorMessage = "Empty response from server"
                    )
                }

                else -> {
                    // An unrecognised typename is logged and reported as -1, with the typename in
                    // the message.
                    Log.error(
                        "nf_social_playerByIdRequest",
                        "Unknown type ${playerResult.typename()} returned"
                    )
                    return NetflixResult.withError(
                        errorCode = -1,
                        errorMessage = "Unknown type ${playerResult.typename()} returned"
                    )
                }
            }
        }
    }
}
