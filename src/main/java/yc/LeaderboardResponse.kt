package yc

import app.graphql.model.LeaderboardResult4

data class LeaderboardResponse(val ngpLeaderboard: LeaderboardResult4?)
