/*
 * Fetches one page of a named leaderboard next to a cursor, sending Leaderboard2Query for entries
 * before it and ProfileSwitchSuccessAdapter otherwise. fetch chooses the branch from direction.
 * Each branch executes its query through the user agent's GraphQL repository tagged with
 * requestUuid and casts the data to LeaderboardPreviousOccurrence or AccessClientDefaults. It then
 * passes typename, entries fragment and trace id to LeaderboardUtils.fromLeaderboard, whose result
 * fetch repackages as a LeaderboardEntryPage.
 */
package leaderboard2

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import models.LeaderboardResult as Leaderboard
import operations.AccessClientDefaults
import operations.Leaderboard2Query
import operations.LeaderboardPreviousOccurrence
import operations.ProfileSwitchSuccessAdapter
import paging.LeaderboardEntryPage

/**
 * Fetches a page of leaderboard entries before or after a [cursor]
 * through a second pair of queries.
 */
internal class PagedLeaderboardRankFetcher(
    val requestUuid: String,
    val leaderboardName: String,
    val cursor: String,
    val limit: Int,
    val direction: FetchDirection,
    val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardEntryPage {
        // Every direction other than AFTER reads the entries before the cursor.
        val leaderboard = if (direction == FetchDirection.AFTER) fetchAfter() else fetchBefore()
        return LeaderboardEntryPage(leaderboard.data, leaderboard.resultCode, leaderboard.traceId)
    }

    /**
     * Sends limit as numEntries and cursor as beforeCursor.
     */
    suspend fun fetchBefore(): Leaderboard {
        val query = Leaderboard2Query(
            leaderboardName = leaderboardName,
            numEntries = limit,
            beforeCursor = cursor
        )
        val response = userAgent.graphQLRepository.execute(query, requestUuid = requestUuid)
        // A null or differently typed response.data makes this cast throw.
        val data = response.data as LeaderboardPreviousOccurrence

        // Typename comes from ngpLeaderboardResult and entries from leaderboard, so either can be
        // null alone.
        return LeaderboardUtils.fromLeaderboard(
            data.ngpLeaderboardResult?.typename,
            data.leaderboard?.entries?.connection?.leaderboardEntriesFragment,
            response.extractTraceId()
        )
    }

    suspend fun fetchAfter(): Leaderboard {
        // Arguments map as given: leaderboardName goes to name, limit to beforeLimit and cursor to
        // afterLimit.
        val query = ProfileSwitchSuccessAdapter(
            name = leaderboardName,
            beforeLimit = limit,
            afterLimit = cursor
        )
        val response = userAgent.graphQLRepository.execute(query, requestUuid = requestUuid)
        // A null or differently typed response.data makes this cast throw.
        val data = response.data as AccessClientDefaults

        // Same split as fetchBefore: the typename is read from ngpLeaderboardResult and the
        // entries from leaderboard.
        return LeaderboardUtils.fromLeaderboard(
            data.ngpLeaderboardResult?.typename,
            data.leaderboard?.entries?.connection?.leaderboardEntriesFragment,
            response.extractTraceId()
        )
    }
}
