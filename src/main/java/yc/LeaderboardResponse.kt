/*
 * Apollo query data for a nullable ngpLeaderboard result; leaderboard is only a getter returning
 * that same value.
 */
package yc

import app.graphql.model.LeaderboardResult3
import com.apollographql.apollo3.api.Query

data class LeaderboardResponse(val ngpLeaderboard: LeaderboardResult3?) : Query.Data {
    val leaderboard: LeaderboardResult3? get() = ngpLeaderboard
}
