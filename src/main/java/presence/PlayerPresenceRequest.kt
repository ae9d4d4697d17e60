/*
 * Builds a players query for a single id and, through the companion's toPresenceResult, turns the
 * list of player results into one presence answer for the requesting profile. Only the first
 * result is read, and its GraphQL type name picks between a filled-in response and error codes:
 * -6003 for a not-found player, -6004 for a lookup error, and -1 for a null list or an unknown
 * type. The request instance only supplies the requesting profile GUID to the mapping.
 */
package presence

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialDateFormatHolder
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql.operations.NgpPlayersQuery
import app.graphql.models.PlayerResult
import app.graphql.types.AppStatusValue
import app.graphql.types.NGPPlayer
import app.graphql.types.NGPPlayerLookupErrorType
import app.graphql.types.NGPPlayerNotFoundErrorType
import social.manager.BlockStatus

class PlayerPresenceRequest(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid: String,
    id: String
) {
    /**
     * Built once at construction, so a request stays bound to the one id it was given.
     */
    private val query = NgpPlayersQuery(listOf(id))

    companion object {
        // requestData supplies only currentProfileGuid, which becomes requestingPlayerNGPId in the
        // answer.
        fun toPresenceResult(
            requestData: PlayerPresenceRequest,
            playerResults: List<PlayerResult>?
        ): NetflixResult<PvqResponse> {
            // A null list returns error -1 before any element is read.
            val data = playerResults ?: return NetflixResult.withError(
                code = -1,
                message = "Empty response from server"
            )
            // Results after the first are ignored; a non-null empty list makes this index throw
            // IndexOutOfBoundsException.
            val playerResult = data[0]
            // The GraphQL type name tells a found player apart from the lookup errors
            return when (playerResult.typename) {
                NGPPlayer.type.name -> {
                    // A player typename is taken to guarantee that player is set; if it is not,
                    // this throws NullPointerException.
                    val player = playerResult.player!!.details
                    val formatter = SocialDateFormatHolder
                    // Only an ONLINE status counts as online; a missing presence or any other
                    // status value gives OFFLINE.
                    val status = if (player.presence.presence?.status == AppStatusValue.ONLINE) {
                        PresenceStatus.ONLINE
                    } else {
                        PresenceStatus.OFFLINE
                    }
                    // playingGames is built with listOfNotNull, so it holds zero or one game id.
                    return NetflixResult.withData(
                        PvqResponse(
                            requestingPlayerNGPId = requestData.currentProfileGuid,
                            playerNGPId = player.player.id,
                            // The viewer's block of the player is the only relationship the answer tells.
                            blockStatus = if (
                                player.viewer.block.status == "BLOCKED"
                            ) BlockStatus.BLOCKED else BlockStatus.NONE,
                            playerName = player.player.publicIdentity?.handle?.handle?.fullHandle,
                            playerIconUrl = player.player.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                            presenceStatus = status,
                            playerPresence = player.presence.presence?.activeAt?.let {
                                // activeAt is turned to text and parsed; a missing activeAt leaves
                                // playerPresence null.
                                formatter.parseDate(it.toString())
                            },
                            playerStatusRichPresence = player.presence.presence?.app?.title,
                            playingGames = listOfNotNull(player.game.onGame?.gameId),
                        )
                    )
                }

                // Not-found and lookup errors share the same message text, so only the code tells
                // them apart.
                NGPPlayerNotFoundErrorType.schemaType.name -> {
                    return NetflixResult.withError(
                        code = -6003,
                        message = "Empty response from server"
                    )
                }

                NGPPlayerLookupErrorType.TYPE.name -> {
                    return NetflixResult.withError(
                        -6004,
                        message = "Empty response from server"
                    )
                }

                else -> {
                    // The unexpected type name is logged under the nf_social_playerByIdRequest tag
                    // and also put in the returned message.
                    Log.error(
                        "nf_social_playerByIdRequest",
                        "Unknown type ${playerResult.typename} returned"
                    )
                    return NetflixResult.withError(
                        code = -1,
                        message = "Unknown type ${playerResult.typename} returned"
                    )
                }
            }
        }
    }
}
