package app.graphql.models

import app.graphql.model.Leaderboard5
import app.graphql.model.NgpLeaderboardResult
import com.apollographql.apollo3.api.Query

data class NgpLeaderboardResponse(val ngpLeaderboard: NgpLeaderboardResult?) : Query.Data {
    /** The NGPLeaderboard, null for an error outcome. */
    val leaderboard: Leaderboard5? get() = ngpLeaderboard?.leaderboard
}
