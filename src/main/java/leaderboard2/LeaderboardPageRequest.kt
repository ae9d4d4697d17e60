/*
 * Fetches up to pageSize entries around the current player through the user's GraphQL repository
 * and turns the response into a LeaderboardEntryPage. The root field name is a constructor
 * parameter, so the subclass reuses the same request against the current-occurrence root.
 * LeaderboardUtils.fromPlayerCentric picks the result code from the leaderboard's and the entries'
 * typenames.
 */
package leaderboard2

import app.graphql.operations.PreviousLeaderboardOccurrenceQuery
import com.netflix.mediaclient.service.user.UserAgent
import graphql.artwork.extractTraceId
import results.LeaderboardEntryPage

/** Up to [pageSize] entries around the current player in [leaderboardName]'s previous occurrence. */
internal open class LeaderboardPageRequest(
    val userAgent: UserAgent,
    val requestUuid: String,
    val leaderboardName: String,
    val pageSize: Int,
    private val root: String = "ngpLeaderboard_previousOccurrence",
) {
    suspend fun fetch(): LeaderboardEntryPage {
        val response = userAgent.graphQLRepository.execute(PreviousLeaderboardOccurrenceQuery(leaderboardName, pageSize, root), requestUuid = requestUuid)
        // dataAssertNoErrors throws when the response carries GraphQL errors, so such a failure
        // reaches the caller as an exception, not a result code.
        val leaderboard = response.dataAssertNoErrors.ngpLeaderboardPreviousOccurrence
        val entries = leaderboard?.leaderboard?.playerCentricEntries
        val result = LeaderboardUtils.fromPlayerCentric(leaderboard?.typename, entries?.typename, entries?.entries, response.extractTraceId())
        return LeaderboardEntryPage(result.data, result.resultCode, result.traceId)
    }
}

/** The same page of the current occurrence. */
internal class CurrentLeaderboardPageRequest(userAgent: UserAgent, requestUuid: String, leaderboardName: String, pageSize: Int) :
    LeaderboardPageRequest(userAgent, requestUuid, leaderboardName, pageSize, "ngpLeaderboard")
