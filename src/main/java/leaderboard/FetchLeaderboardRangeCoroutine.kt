package leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import leaderboard2.LeaderboardRankFetcher
import leaderboard2.LeaderboardUtils
import leaderboard2.LeaderboardEntriesRequest
import results.RangeCallback
import results.ResultCode

/**
 * Coroutine that asynchronously fetches leaderboard ranges.
 *
 * Requests the range with [CurrentLeaderboardRangeFetcher] for
 * [LeaderboardOption.CURRENT] and with [LeaderboardRangeFetcher] otherwise.
 */
internal class FetchLeaderboardRangeCoroutine(
    private val owner: LeaderboardRepository,
    private val boardId: String,
    private val listId: String,
    private val service: LeaderboardService,
    private val callback: RangeCallback,
    private val option: LeaderboardOption,
    private val size: Int,
) {

    suspend fun run() {
        // First, verify the user is allowed to access the leaderboard.
        val checkAccess = owner.checkAccess(boardId)
        // The access check sits outside the try, so an exception from it is not mapped or reported
        // here.
        if (checkAccess != ResultCode.OK) {
            // Report the error to the caller
            owner.executeFallback(listId, service, boardId, callback, checkAccess)
        } else {
            // Fallbacks run on the caller's context, while the success path switches to x2_2.a.
            try {
                // Every option other than CURRENT goes through LeaderboardRangeFetcher. size is
                // passed unchanged to both.
                val rangeResponse = when (option) {
                    LeaderboardOption.CURRENT ->
                        LeaderboardRankFetcher(listId, boardId, size, owner.userAgent()).fetch()
                    else ->
                        LeaderboardEntriesRequest(listId, boardId, size, owner.userAgent()).fetchLeaderboard()
                }

                withContext(Dispatchers.Main) {
                    // Emit the results to the caller
                    rangeResponse.apply {
                        // Success results go through checkNgpAccessForRange rather than
                        // executeFallback. The response's code decides the outcome there.
                        owner.checkNgpAccessForRange(
                            listId,
                            rangeResponse.entryId(),
                            service,
                            boardId,
                            code,
                            callback,
                            info,
                        )
                    }
                }
            } catch (exception: Exception) {
                // Map the failure, log it and report it to the caller.
                val failure = LeaderboardUtils.errorType(exception)
                owner.logError(listId, failure, "$service $boardId", exception)

                // The mapped failure code takes the same route as a rejected access check.
                owner.executeFallback(listId, service, boardId, callback, failure)
            }
        }
    }
}
