package yc

import app.graphql.model.LeaderboardResult4
import com.apollographql.apollo3.api.Query

data class LeaderboardResponse(val ngpLeaderboard: LeaderboardResult4?) : Query.Data
