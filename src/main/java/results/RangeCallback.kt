package results

import models.LeaderboardEntriesData

/** Gets a range or window of leaderboard entries: the code, the page when OK, and the response's trace id. */
fun interface RangeCallback {
    fun onResult(code: ResultCode, page: LeaderboardEntriesData?, traceId: String?)
}
