package models

import app.graphql.model.Leaderboard5
import app.graphql.model.NgpLeaderboardResult
import com.apollographql.apollo3.api.Query

data class LeaderboardPreviousOccurrence(val ngpLeaderboardResult: NgpLeaderboardResult?) : Query.Data {
    /** The previous occurrence's NGPLeaderboard, null for an error outcome. */
    val leaderboard: Leaderboard5? get() = ngpLeaderboardResult?.leaderboard
}
