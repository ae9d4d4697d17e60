package app.graphql.model

data class LeaderboardResult4(val leaderboard: LeaderboardResult3?)
