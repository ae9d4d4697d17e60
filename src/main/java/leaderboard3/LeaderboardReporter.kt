package leaderboard3

import com.netflix.cl.model.game.LeaderboardService

/** Logs that a leaderboard request started. */
fun interface LeaderboardReporter {
    fun logLeaderboardStarted(requestUuid: String, requestType: LeaderboardService, leaderboardName: String)
}
