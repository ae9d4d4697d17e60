package app.graphql.model

data class LeaderboardResult3(val typename: String, val leaderboard: Any?)
