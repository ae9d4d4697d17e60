/*
 * Fetches the top entries of a leaderboard's previous occurrence, limited to pageSize, and
 * converts them to a LeaderboardEntryPage. After executing the query with requestUuid, it passes
 * the occurrence typename and the nested entries connection to LeaderboardUtils.fromLeaderboard,
 * which picks the result code and builds the entry data.
 */
package leaderboard2

import com.netflix.mediaclient.service.user.UserAgent
import queries.LeaderboardPreviousOccurrence2
import results.LeaderboardEntryPage
import graphql.artwork.extractTraceId

class LeaderboardEntriesRequest(
    val requestUuid: String,
    val leaderboardName: String,
    val pageSize: Int,
    val userAgent: UserAgent
) {

    internal suspend fun fetchLeaderboard(): LeaderboardEntryPage {
        val query = LeaderboardPreviousOccurrence2(
            leaderboardName,
            pageSize
        )

        val response = userAgent.graphQLRepository.execute(
            query,
            requestUuid = requestUuid
        )

        // A missing previous occurrence leaves both typename and entries null, which
        // fromLeaderboard reports as ERROR_UNKNOWN.
        val typename = response.dataAssertNoErrors.previousOccurrence?.typename
        val entries = response.dataAssertNoErrors.previousOccurrence?.namedTopEntries?.topEntries?.entries
        val result = LeaderboardUtils.fromLeaderboard(typename, entries, response.extractTraceId())
        // The page repackages the data and code of the utility result together with the response's
        // trace id.
        return LeaderboardEntryPage(result.data, result.resultCode, response.extractTraceId())
    }
}
