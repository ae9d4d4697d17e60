/*
 * Fetches a cursor-based window of up to limit leaderboard entries in the given direction and
 * reports to a RangeCallback. A denied access check or a thrown exception goes to
 * owner.executeFallback, which is called without changing dispatcher. A response is passed on
 * Dispatchers.Main to owner.checkNgpAccessForRange, together with its entryId(), code and info.
 * Option CURRENT selects PagedLeaderboardFetcher, and any other value selects
 * PagedLeaderboardRankFetcher; both are built from the same arguments.
 */
package leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import leaderboard2.LeaderboardUtils
import leaderboard2.PagedLeaderboardFetcher
import leaderboard2.PagedLeaderboardRankFetcher
import results.RangeCallback
import results.ResultCode

/**
 * Coroutine that asynchronously fetches a new leaderboard window.
 */
internal class FetchLeaderboardWindowCoroutine(
    private val owner: LeaderboardRepository,
    private val boardId: String,
    private val listId: String,
    private val service: LeaderboardService,
    private val callback: RangeCallback,
    private val option: LeaderboardOption,
    private val cursor: String,
    private val limit: Int,
    private val direction: FetchDirection,
) {

    /**
     * The whole body sits in the try, so exceptions from checkAccess, the fetch or the
     * Main-context call all end in the catch.
     */
    suspend fun run() {
        // First, verify the user is allowed to access the leaderboard.
        try {
            val checkAccess = owner.checkAccess(boardId)
            // A non-OK code is handed straight to the fallback as its result, and no fetch is
            // attempted.
            if (checkAccess != ResultCode.OK) {
                // Report the error to the caller
                owner.executeFallback(listId, service, boardId, callback, checkAccess)
            } else {
                // Both fetchers take listId, boardId, cursor, limit, direction and userAgent in
                // the same order, so only the class differs between branches.
                val rangeResponse = when (option) {
                    LeaderboardOption.CURRENT ->
                        PagedLeaderboardFetcher(
                            listId,
                            boardId,
                            cursor,
                            limit,
                            direction,
                            owner.userAgent()
                        ).fetch()
                    else ->
                        PagedLeaderboardRankFetcher(
                            listId,
                            boardId,
                            cursor,
                            limit,
                            direction,
                            owner.userAgent()
                        ).fetch()
                }

                // Only the success path switches to Main; the fallback calls run on whatever
                // context run was called from.
                withContext(Dispatchers.Main) {
                    // Emit the results to the caller
                    rangeResponse.apply {
                        // entryId(), code and info are read from rangeResponse through apply's
                        // receiver.
                        owner.checkNgpAccessForRange(
                            listId,
                            entryId(),
                            service,
                            boardId,
                            code,
                            callback,
                            info,
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Map the failure, log it and report it to the caller.
            val failure = LeaderboardUtils.errorType(exception)
            // The mapped failure is logged before the fallback, with service and boardId joined as
            // context.
            owner.logError(listId, failure, "$service $boardId", exception)
            owner.executeFallback(listId, service, boardId, callback, failure)
        }
    }
}
