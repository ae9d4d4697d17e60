package results

import models.LeaderboardEntryItem

/** The current player's entry on a leaderboard (null unless [code] is OK) and the response's trace id. */
class CurrentPlayerEntryResult(val entry: LeaderboardEntryItem?, val code: ResultCode, val traceId: String?) {
    fun entryId(): String? = traceId
    val info: LeaderboardEntryItem? get() = entry
}
