/*
 * Maps GraphQL leaderboard responses onto LeaderboardResult values holding a result code, a trace
 * id and, on success, paged entry data. The public entry points fromLeaderboard and
 * fromPlayerCentric both go through safeResolve. safeResolve checks the leaderboard typename in
 * resolveResult and only then runs a lambda that builds the entry data, either directly or after
 * checking a second, player-centric typename. Successful paths turn each connection edge into a
 * LeaderboardEntryItem and copy the page cursors and flags. firstLong and errorType are standalone
 * helpers, and entry mapping also uses firstLong.
 */
package leaderboard2

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import app.catalog.model.LeaderboardEntriesConnection
import app.catalog.model.NodeWrapper
import models.LeaderboardEntriesData
import models.LeaderboardEntryItem
import models.LeaderboardResult
import app.catalog.model.LeaderboardEntry
import results.ResultCode
import app.graphql.types.LeaderboardEntryNotFoundErrorType
import app.graphql.types.LeaderboardNonRecurringErrorType
import app.graphql.types.NGPLeaderboard
import app.graphql.types.NGPLeaderboardNotFoundErrorType
import app.graphql.types.NGPLeaderboard_VersionNotFoundError
import app.graphql.types.NgpLeaderboardEntriesConnectionType
import app.graphql.types.NgpLeaderboardEntryType

class LeaderboardUtils {
    /**
     * Every helper lives in the companion, so it is called as LeaderboardUtils.name without an
     * instance, and no mutable state is kept.
     */
    companion object {
        private const val LOG_TAG = "nf_leaderboard_utils"

        private fun buildEntriesResult(
            leaderboardEntries: LeaderboardEntriesConnection?,
            traceId: String?
        ): LeaderboardResult {
            val pageInfo = leaderboardEntries?.pageInfo?.pageInfo

            // The code is always OK here, because error codes are decided by the callers before
            // this builder runs.
            val code = ResultCode.OK
            val startCursor = pageInfo?.startCursor
            val endCursor = pageInfo?.endCursor
            // Missing page info counts as no further page in either direction, because comparing a
            // null Boolean? with true yields false.
            val hasNextPage = pageInfo?.hasNextPage == true
            val hasPreviousPage = pageInfo?.hasPreviousPage == true
            val items = mapEdges(leaderboardEntries?.edges)

            val data = LeaderboardEntriesData(
                startCursor,
                endCursor,
                hasNextPage = hasNextPage,
                hasPreviousPage = hasPreviousPage,
                entries = items
            )
            return LeaderboardResult(
                code,
                traceId,
                data
            )
        }

        /**
         * Keeps only edges whose node is an entry type, dropping the others through mapNotNull,
         * and returns an empty list when edges is null. For example, edge types [entry, other,
         * entry] give two items in their original order.
         */
        private fun mapEdges(edges: List<NodeWrapper>?): List<LeaderboardEntryItem> {
            return (edges?.mapNotNull { edge ->
                when (edge.node.typename) {
                    NgpLeaderboardEntryType.type.name -> {
                        val entry = edge.node.entry
                        val value = firstLong(entry.value)

                        LeaderboardEntryItem(
                            rank = entry.rank,
                            score = entry.score,
                            value = value,
                            profileId = entry.player.node.id,
                            profileDisplayName = entry.player.node.identity?.handle?.value
                        )
                    }
                    else -> null
                }
            }) ?: emptyList()
        }

        /**
         * Both success paths build their data through this one wrapper around buildEntriesResult.
         */
        private fun entriesResult(
            leaderboardEntries: LeaderboardEntriesConnection?,
            traceId: String?
        ) =
            buildEntriesResult(leaderboardEntries, traceId)

        /**
         * Only the connection type yields entry data; each known error typename maps to its own
         * code with null data.
         */
        private fun playerEntryResult(
            typename: String?,
            leaderboardEntries: LeaderboardEntriesConnection?,
            traceId: String?
        ): LeaderboardResult {
            return when (typename) {
                NgpLeaderboardEntriesConnectionType.type.name -> {
                    entriesResult(leaderboardEntries, traceId)
                }
                LeaderboardEntryNotFoundErrorType.type.name -> {
                    LeaderboardResult(
                        ResultCode.ERROR_ENTRY_NOT_FOUND,
                        traceId,
                        null
                    )
                }
                LeaderboardNonRecurringErrorType.type.name -> {
                    LeaderboardResult(
                        ResultCode.ERROR_LEADERBOARD_NON_RECURRING,
                        traceId,
                        null
                    )
                }
                NGPLeaderboard_VersionNotFoundError.type.name -> {
                    LeaderboardResult(
                        ResultCode.ERROR_VERSION_NOT_FOUND,
                        traceId,
                        null
                    )
                }
                else -> {
                    // Like the other branches, this result carries the trace id.
                    Log.error(LOG_TAG, "Unknown typename: $typename")
                    // An unrecognised or null typename is logged and reported as ERROR_UNKNOWN.
                    LeaderboardResult(
                        ResultCode.ERROR_UNKNOWN,
                        traceId,
                        null
                    )
                }
            }
        }

        /**
         * The builder runs only for an NGPLeaderboard typename, so a missing or error leaderboard
         * never reaches entry mapping. For example, a null typename skips the builder, logs, and
         * returns ERROR_UNKNOWN.
         */
        private fun resolveResult(
            leaderboardTypename: String?,
            traceId: String?,
            leaderboardEntriesBuilder: () -> LeaderboardResult
        ): LeaderboardResult {
            return when (leaderboardTypename) {
                NGPLeaderboard.type.name -> {
                    leaderboardEntriesBuilder()
                }
                NGPLeaderboardNotFoundErrorType.schemaType.name -> {
                    LeaderboardResult(
                        ResultCode.ERROR_UNKNOWN_LEADERBOARD,
                        traceId,
                        null
                    )
                }
                else -> {
                    Log.error(LOG_TAG, "Unknown typename: $leaderboardTypename")
                    LeaderboardResult(
                        ResultCode.ERROR_UNKNOWN,
                        traceId,
                        null
                    )
                }
            }
        }


        /**
         * An ApolloException thrown while resolving or while running the builder becomes an
         * ERROR_INTERNAL result with the same trace id; successful results are logged at debug
         * level.
         */
        private fun safeResolve(
            typename: String?,
            traceId: String?,
            leaderboardEntriesBuilder: () -> LeaderboardResult
        ) =
            try {
                val result = resolveResult(typename, traceId, leaderboardEntriesBuilder)
                Log.debug(LOG_TAG, "result $result")
                result
            } catch (exception: ApolloException) {
                Log.error(LOG_TAG, "ApolloException ${exception.localizedMessage}")
                LeaderboardResult(
                    ResultCode.ERROR_INTERNAL,
                    traceId,
                    null
                )
            }

        /**
         * Listing path: a response of the NGPLeaderboard type becomes entry data with no further
         * type check.
         */
        fun fromLeaderboard(
            typename: String?,
            leaderboardEntries: LeaderboardEntriesConnection?,
            traceId: String?
        ): LeaderboardResult =
            safeResolve(typename, traceId) {
                entriesResult(leaderboardEntries, traceId)
            }

        /**
         * Player-centric path: typename checks the leaderboard, then playerCentricTypeName chooses
         * between entry data and the entry-level error codes. For example, a leaderboard typename
         * with an entry-not-found inner typename gives ERROR_ENTRY_NOT_FOUND and null data.
         */
        fun fromPlayerCentric(
            typename: String?,
            playerCentricTypeName: String?,
            leaderboardEntries: LeaderboardEntriesConnection?,
            traceId: String?
        ): LeaderboardResult =
            safeResolve(typename, traceId) {
                playerEntryResult(playerCentricTypeName, leaderboardEntries, traceId)
            }

        /**
         * Reads only the first vararg argument and widens any Number to Long, truncating
         * fractions, so firstLong(3.9) returns 3. A call with no arguments makes first() throw
         * NoSuchElementException, and a non-Number throws "not a number".
         */
        fun firstLong(vararg any: Any?): Long {
            val firstValue = any.first()
            return if (firstValue is Number) {
                firstValue.toLong()
            } else {
                throw Exception("not a number")
            }
        }

        /**
         * Logs the throwable and classifies it: ApolloNetworkException gives ERROR_NETWORK, and
         * any other throwable, Apollo or not, gives ERROR_INTERNAL.
         */
        fun errorType(exception: Throwable): ResultCode {
            Log.error(LOG_TAG, "ApolloException ${exception.localizedMessage}")
            return if (exception is ApolloNetworkException) {
                ResultCode.ERROR_NETWORK
            } else ResultCode.ERROR_INTERNAL
        }
    }
}
