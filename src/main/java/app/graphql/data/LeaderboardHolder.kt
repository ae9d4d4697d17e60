package app.graphql.data

data class LeaderboardHolder(val typename: String, val leaderboard: Any?)
