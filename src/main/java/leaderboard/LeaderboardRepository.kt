package leaderboard

import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import leaderboard3.LeaderboardReporter
import models.LeaderboardEntriesData
import models.LeaderboardEntryItem
import results.EntryCallback
import results.PageCallback
import results.RangeCallback
import results.ResultCode

/** The game's leaderboards: each request gets a uuid, is logged as started and runs in its own coroutine. */
class LeaderboardRepository(private val user: UserAgent, private val reporter: LeaderboardReporter) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The current player's entry on [boardId]'s current or previous occurrence. */
    fun fetchEntry(boardId: String, option: LeaderboardOption, callback: EntryCallback) {
        val listId = start(LeaderboardService.currentPlayerEntry, boardId)
        scope.launch { FetchLeaderboardCoroutine(this@LeaderboardRepository, boardId, listId, LeaderboardService.currentPlayerEntry, callback, option).run() }
    }

    /** The top [size] entries of [boardId]'s current or previous occurrence. */
    fun fetchRange(boardId: String, option: LeaderboardOption, size: Int, callback: RangeCallback) {
        val listId = start(LeaderboardService.entryRange, boardId)
        scope.launch { FetchLeaderboardRangeCoroutine(this@LeaderboardRepository, boardId, listId, LeaderboardService.entryRange, callback, option, size).run() }
    }

    /** Up to [pageSize] entries around the current player on [boardId]'s current or previous occurrence. */
    fun fetchPage(boardId: String, option: LeaderboardOption, pageSize: Int, callback: PageCallback) {
        val listId = start(LeaderboardService.entryPage, boardId)
        scope.launch { FetchLeaderboardPageCoroutine(this@LeaderboardRepository, boardId, listId, LeaderboardService.entryPage, callback, option, pageSize).run() }
    }

    /** [limit] entries of [boardId] before or after [cursor]. */
    fun fetchWindow(boardId: String, option: LeaderboardOption, cursor: String, limit: Int, direction: FetchDirection, callback: RangeCallback) {
        val listId = start(LeaderboardService.moreEntries, boardId)
        scope.launch {
            FetchLeaderboardWindowCoroutine(this@LeaderboardRepository, boardId, listId, LeaderboardService.moreEntries, callback, option, cursor, limit, direction).run()
        }
    }

    private fun start(service: LeaderboardService, boardId: String) =
        UUID.randomUUID().toString().also { reporter.logLeaderboardStarted(it, service, boardId) }

    internal fun userAgent(): UserAgent = user

    /** A request needs a leaderboard name and a signed-in user. */
    internal fun checkAccess(boardId: String): ResultCode = when {
        boardId.isBlank() -> ResultCode.ERROR_UNKNOWN_LEADERBOARD
        !user.isUserLoggedIn -> ResultCode.ERROR_INTERNAL
        else -> ResultCode.OK
    }

    internal fun logError(listId: String, code: ResultCode, context: String, exception: Exception) =
        Log.error(TAG, exception, "request $listId ($context) failed: $code")

    internal fun executeFallback(listId: String, service: LeaderboardService, boardId: String, callback: RangeCallback, code: ResultCode) {
        Log.debug(TAG, "request $listId $service $boardId: $code")
        callback.onResult(code, null, null)
    }

    /** Delivers an entry request's outcome; [boardId] carries the response's trace id, [storeId] the leaderboard. */
    internal fun deliverResult(
        listId: String, boardId: String?, service: LeaderboardService, storeId: String, results: ResultCode, callback: EntryCallback, collection: LeaderboardEntryItem?,
    ) {
        Log.debug(TAG, "request $listId $service $storeId: $results")
        callback.onResult(results, collection, boardId)
    }

    /** Delivers a page request's outcome: its page only when the response was OK. */
    internal fun deliverResult(
        listId: String, boardId: String?, service: LeaderboardService, storeId: String, results: ResultCode, callback: PageCallback, collection: LeaderboardEntriesData?,
    ) = checkNgpAccessForRange(listId, boardId, service, storeId, results, callback, collection)

    /** Delivers a fetched range: its page only when the response was OK. */
    internal fun checkNgpAccessForRange(
        listId: String, traceId: String?, service: LeaderboardService, boardId: String, code: ResultCode, callback: RangeCallback, info: LeaderboardEntriesData?,
    ) {
        Log.debug(TAG, "request $listId $service $boardId: $code")
        callback.onResult(code, if (code == ResultCode.OK) info else null, traceId)
    }

    private companion object {
        const val TAG = "nf_leaderboard"
    }
}
