package results

import models.LeaderboardEntryItem

/** Gets the current player's leaderboard entry: the code, the entry when OK, and the response's trace id. */
fun interface EntryCallback {
    fun onResult(code: ResultCode, entry: LeaderboardEntryItem?, traceId: String?)
}
