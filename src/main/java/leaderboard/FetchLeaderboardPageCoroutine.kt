package leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.LeaderboardOption
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import leaderboard2.CurrentLeaderboardPageRequest
import leaderboard2.LeaderboardPageRequest
import leaderboard2.LeaderboardUtils
import results.PageCallback
import results.ResultCode

/**
 * Coroutine that asynchronously fetches leaderboard pages.
 *
 * Requests the page with [CurrentLeaderboardPageRequest] for
 * [LeaderboardOption.CURRENT] and with [LeaderboardPageRequest] otherwise.
 */
internal class FetchLeaderboardPageCoroutine(
    private val owner: LeaderboardRepository,
    private val boardId: String,
    private val listId: String,
    private val service: LeaderboardService,
    private val callback: PageCallback,
    private val option: LeaderboardOption,
    private val pageSize: Int,
) {

    suspend fun run() {
        // The try also covers the access check, so an exception from checkAccess is mapped, logged
        // and delivered like a fetch failure.
        try {
            // First, verify the user is allowed to access the leaderboard.
            val checkAccess = owner.checkAccess(boardId)
            if (checkAccess != ResultCode.OK) {
                // Report the error to the caller
                withContext(Dispatchers.Main) {
                    // Rejected requests pass no entry id and no collection, only the access code.
                    owner.deliverResult(
                        listId = listId,
                        boardId = null,
                        service = service,
                        storeId = boardId,
                        results = checkAccess,
                        callback = callback,
                        collection = null
                    )
                }
            } else {
                // Every option other than CURRENT goes through LeaderboardPageRequest.
                val pageResponse = when (option) {
                    LeaderboardOption.CURRENT ->
                        CurrentLeaderboardPageRequest(owner.userAgent(), listId, boardId, pageSize).fetch()
                    else ->
                        LeaderboardPageRequest(owner.userAgent(), listId, boardId, pageSize).fetch()
                }

                withContext(Dispatchers.Main) {
                    // Emit the results to the caller
                    pageResponse.apply {
                        // Inside apply, entryId(), code and info belong to the response. The
                        // requested boardId is passed as storeId.
                        owner.deliverResult(
                            listId = listId,
                            boardId = entryId(),
                            service = service,
                            storeId = boardId,
                            results = code,
                            callback = callback,
                            collection = info
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // Map the failure, log it and report it to the caller.
            val failure = LeaderboardUtils.errorType(exception)
            // Logging happens before delivery, with service and boardId joined into one context
            // string.
            owner.logError(listId, failure, "$service $boardId", exception)

            // Failures are delivered on the same Dispatchers.Main context as successes, with null entry id
            // and collection.
            withContext(Dispatchers.Main) {
                owner.deliverResult(
                    listId = listId,
                    boardId = null,
                    service = service,
                    storeId = boardId,
                    results = failure,
                    callback = callback,
                    collection = null
                )
            }
        }
    }
}
