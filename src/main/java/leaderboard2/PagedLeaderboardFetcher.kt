/*
 * Fetches one page of a named leaderboard next to a cursor, with direction choosing between two
 * GraphQL queries. fetch calls fetchAfter, which sends NgpLeaderboardQuery with afterCursor, or
 * fetchBefore, which sends LeaderboardQuery with beforeCursor. Both send limit as numEntries,
 * execute through the user agent's repository tagged with requestUuid, cast the data to their own
 * result type and convert it with LeaderboardUtils.fromLeaderboard. fetch then copies data, result
 * code and trace id into a LeaderboardEntryPage.
 */
package leaderboard2

import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import models.LeaderboardResult as Leaderboard
import operations.LeaderboardQuery
import operations.LeaderboardResponse
import operations.NgpLeaderboardQuery
import operations.NgpLeaderboardResponse
import paging.LeaderboardEntryPage

/**
 * Fetches a page of leaderboard entries before or after a [cursor].
 */
internal class PagedLeaderboardFetcher(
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
        // The converted result's data, result code and trace id pass through unchanged.
        return LeaderboardEntryPage(leaderboard.data, leaderboard.resultCode, leaderboard.traceId)
    }

    /**
     * Callable directly, which skips fetch's direction check and returns the unwrapped result
     * instead of a page.
     */
    suspend fun fetchBefore(): Leaderboard {
        val query = LeaderboardQuery(
            leaderboardName = leaderboardName,
            numEntries = limit,
            beforeCursor = cursor
        )

        val response = userAgent.graphQLRepository.execute(query, requestUuid = requestUuid)
        // A null or differently typed response.data makes this cast throw.
        val data = response.data as LeaderboardResponse

        // Typename and entries both come from data.leaderboard, so a missing leaderboard makes
        // both null.
        return LeaderboardUtils.fromLeaderboard(
            data.leaderboard?.typename,
            data.leaderboard?.entries?.connection?.leaderboardEntriesFragment,
            response.extractTraceId()
        )
    }

    suspend fun fetchAfter(): Leaderboard {
        val query = NgpLeaderboardQuery(
            leaderboardName = leaderboardName,
            numEntries = limit,
            afterCursor = cursor
        )

        val response = userAgent.graphQLRepository.execute(query, requestUuid = requestUuid)
        // A null or differently typed response.data makes this cast throw.
        val data = response.data as NgpLeaderboardResponse

        // Typename comes from data.ngpLeaderboard while entries come from data.leaderboard, so
        // each can be null independently of the other.
        return LeaderboardUtils.fromLeaderboard(
            data.ngpLeaderboard?.typename,
            data.leaderboard?.entries?.connection?.leaderboardEntriesFragment,
            response.extractTraceId()
        )
    }

}
