/*
 * Fetches the current profile's friends with their presence and maps each friendship to a presence
 * answer. fetchPresence runs the friends query through the GraphQL repository with the profile
 * GUID and request id, then passes the friendships list to toResults, which also accepts
 * already-fetched data. Each answer marks the player CONNECTED, lists no games, and stores the
 * friendship creation time in mutualFriend. ApolloException failures come back as error results,
 * with codes taken from the exception type or the server's first error.
 */
package presence

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialDateFormatHolder
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import yc.CreatedAtPlayer
import models.CurrentPlayerFriends
import app.graphql.operations.NgpCurrentPlayerFriendsQuery
import social.manager.BlockStatus
import app.graphql.types.AppStatusValue

class PresenceListRequest(
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid: String,
    private val requestUuid: String
) {
    /**
     * The query has no arguments; the profile GUID and request id are handed to execute alongside
     * it.
     */
    private val requestParams = NgpCurrentPlayerFriendsQuery()

    fun toResults(
        requestData: List<CreatedAtPlayer>?
    ): NetflixResult<List<PvqResponse>> {
        // A null list gives error -1, while an empty list gives a successful empty result.
        val results = requestData ?: return NetflixResult.withError(
            code = -1,
            message = "Empty response from server"
        )
        return NetflixResult.withData(results.map {
            // Only an ONLINE status counts as online; a null presence or any other status value
            // gives OFFLINE.
            val status = if (it.player.presence.presence?.status == AppStatusValue.ONLINE) {
                PresenceStatus.ONLINE
            } else {
                PresenceStatus.OFFLINE
            }
            // Every friend gets CONNECTED and an empty game list regardless of the server data;
            // mutualFriend is the parsed friendship createdAt.
            PvqResponse(
                requestingPlayerNGPId = currentProfileGuid,
                playerNGPId = it.player.player.id,
                playerName = it.player.player.publicIdentity?.handle?.handle?.fullHandle,
                playerIconUrl = it.player.player.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
                presenceStatus = status,
                playerPresence = it.player.presence.presence?.activeAt?.let { date ->
                    SocialDateFormatHolder.parseDate(date.toString())
                },
                playerStatusRichPresence = it.player.presence.presence?.app?.title,
                blockStatus = BlockStatus.CONNECTED,
                playingGames = emptyList(),
                mutualFriend = SocialDateFormatHolder.parseDate(it.createdAt.toString())
            )
        })
    }

    /**
     * Exceptions other than ApolloException are not caught here and reach the caller.
     */
    suspend fun fetchPresence(): NetflixResult<List<PvqResponse>> {
        // Kept outside the try so the catch can read server errors when execute returned but the
        // data check threw; if execute itself throws, it stays null.
        var response: ApolloResponse<CurrentPlayerFriends>? = null
        try {
            response = graphQLRepository.execute(
                requestParams,
                currentProfileGuid,
                requestUuid
            )
            // dataAssertNoErrors throws ApolloException when the response carries errors, and a
            // null player or friendships falls through to toResults(null).
            return toResults(
                response
                    .dataAssertNoErrors
                    .ngpCurrentPlayer
                    ?.friendships
            )
        } catch (e: ApolloException) {
            // For example, a network failure before any response gives -7 with the exception's
            // message, and any other ApolloException gives -1.
            var errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = e.localizedMessage
            // Errors returned by the server take precedence over the exception
            response?.errors?.apply {
                // Only the first server error is read: reason INPUT_EXCEEDED_SIZE_LIMIT gives
                // -2001, any other reason gives -7, and its message replaces the exception text.
                if (this.isNotEmpty()) {
                    errorCode =
                        if (this[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                            -2001
                        } else {
                            -7
                        }
                    errorMessage = this[0].message
                }
            }
            return NetflixResult.withError(
                errorCode,
                errorMessage
            )
        }
    }
}
