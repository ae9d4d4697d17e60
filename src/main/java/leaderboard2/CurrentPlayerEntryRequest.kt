/*
 * Fetches the current player's entry on one named leaderboard through the user agent's GraphQL
 * repository and turns the response into a CurrentPlayerEntryResult. The suspend method builds the
 * query from leaderboardName and executes it with requestUuid. It then branches first on the
 * leaderboard's GraphQL typename and then on the typename of its summary node. Every outcome,
 * success or error, carries the trace id taken from that same response.
 */
package leaderboard2

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import models.LeaderboardEntryItem
import queries.LeaderboardResponse
import results.CurrentPlayerEntryResult
import results.ResultCode
import app.graphql.types.LeaderboardEntryNotFoundErrorType
import app.graphql.types.NGPLeaderboard
import app.graphql.types.NGPLeaderboardNotFoundErrorType
import app.graphql.types.NgpLeaderboardEntryType
import graphql.artwork.extractTraceId

private const val LOG_TAG = "nf_leaderboard_RequestCurrentPlayerEntry"

/**
 * Holds the inputs of one request and keeps no other state; requestUuid is handed to execute as
 * its requestUuid argument.
 */
class CurrentPlayerEntryRequest(
    val userAgent: UserAgent,
    val requestUuid: String,
    val leaderboardName: String
) {

    /**
     * Only the entry branch with a non-null entry yields ResultCode.OK with an item; every other
     * branch returns a null item with an error code.
     */
    internal suspend fun fetchCurrentPlayerEntry(): CurrentPlayerEntryResult {
        val query = LeaderboardResponse(
            leaderboardName
        )
        val response = userAgent.graphQLRepository.execute(query, requestUuid = requestUuid)
        val leaderboard = response.dataAssertNoErrors.leaderboard
        // The trace id is read once here, so every returned result, including the ApolloException
        // fallback, reports the same value.
        val traceId = response.extractTraceId()
        return try {
            // A null leaderboard gives a null typename, which matches no named branch and falls to
            // the else branch with ERROR_UNKNOWN.
            when (leaderboard?.typename) {
                NGPLeaderboard.type.name -> {
                    val node = leaderboard.summary?.node
                    // A missing summary or node also gives a null typename, so it reaches the
                    // inner else branch, which logs "Unknown typename: null".
                    when (node?.typename) {
                        NgpLeaderboardEntryType.type.name -> {
                            // An entry node without an entry object ends in ERROR_UNKNOWN through
                            // the elvis branch. entry.value is passed to firstLong as its single
                            // vararg argument, so a numeric 42 becomes 42L.
                            node.entry?.let { entry ->
                                val value = LeaderboardUtils.firstLong(entry.value)
                                // profileDisplayName is null when the player has no identity or
                                // handle; score and rank are copied as given.
                                CurrentPlayerEntryResult(
                                    LeaderboardEntryItem(
                                        profileId = entry.player.node.id,
                                        profileDisplayName = entry.player.node.identity?.handle?.value,
                                        score = entry.score,
                                        rank = entry.rank,
                                        value = value
                                    ),
                                    ResultCode.OK,
                                    traceId
                                )
                            } ?: CurrentPlayerEntryResult(
                                null,
                                ResultCode.ERROR_UNKNOWN,
                                traceId
                            )
                        }
                        // The player has no entry on this leaderboard.
                        LeaderboardEntryNotFoundErrorType.type.name -> {
                            CurrentPlayerEntryResult(
                                null,
                                ResultCode.ERROR_ENTRY_NOT_FOUND,
                                traceId
                            )
                        }
                        else -> {
                            Log.error(LOG_TAG, "Unknown typename: ${node?.typename}")
                            CurrentPlayerEntryResult(
                                null,
                                ResultCode.ERROR_UNKNOWN,
                                traceId
                            )
                        }
                    }
                }
                // The requested name matched no leaderboard, which is reported as
                // ERROR_UNKNOWN_LEADERBOARD.
                NGPLeaderboardNotFoundErrorType.schemaType.name -> {
                    CurrentPlayerEntryResult(
                        null,
                        ResultCode.ERROR_UNKNOWN_LEADERBOARD,
                        traceId
                    )
                }
                else -> {
                    Log.error(LOG_TAG, "Unknown typename: ${leaderboard?.typename}")
                    CurrentPlayerEntryResult(
                        null,
                        ResultCode.ERROR_UNKNOWN,
                        traceId
                    )
                }
            }
        } catch (exception: ApolloException) {
            // Apollo failures raised inside the try block are logged and mapped to ERROR_INTERNAL,
            // still with the trace id.
            Log.error(LOG_TAG, "ApolloException ${exception.localizedMessage}")
            CurrentPlayerEntryResult(null, ResultCode.ERROR_INTERNAL, traceId)
        }
    }
}
