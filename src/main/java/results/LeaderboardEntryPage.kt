package results

import models.LeaderboardEntriesData

/** One page of a leaderboard's entries with its cursors (null unless [code] is OK) and the response's trace id. */
class LeaderboardEntryPage(val data: LeaderboardEntriesData?, val code: ResultCode, val traceId: String?) {
    fun entryId(): String? = traceId
    val info: LeaderboardEntriesData? get() = data
}
