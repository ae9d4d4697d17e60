/*
 * Runs one GraphQL query for the leaderboard named leaderboardName at the given rank and returns
 * the entries as a LeaderboardEntryPage; fetch builds the query, executes it tagged with
 * requestUuid, and hands the typename, entries fragment and trace id to
 * LeaderboardUtils.fromLeaderboard.
 */
package leaderboard2

import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import operations.LeaderboardRankQuery
import operations.LeaderboardResult4
import paging.LeaderboardEntryPage

/**
 * Fetches leaderboard entries for a [rank].
 */
internal class LeaderboardRankFetcher(
    val requestUuid: String,
    val leaderboardName: String,
    val rank: Int,
    val userAgent: UserAgent
) {
    suspend fun fetch(): LeaderboardEntryPage {
        val query = LeaderboardRankQuery(
            leaderboardName = leaderboardName,
            rank = rank
        )
        val response = userAgent.graphQLRepository.execute(query, requestUuid = requestUuid)
        // If response.data is null or of another type, this cast throws rather than producing an
        // empty page.
        val data = response.data as LeaderboardResult4

        // Safe calls pass null typename and fragment when the leaderboard or its entries are
        // absent, leaving that case to fromLeaderboard.
        val leaderboard = LeaderboardUtils.fromLeaderboard(
            data.leaderboard?.typename,
            data.leaderboard?.entries?.connection?.leaderboardEntriesFragment,
            response.extractTraceId()
        )

        return LeaderboardEntryPage(leaderboard.data, leaderboard.resultCode, leaderboard.traceId)
    }
}
