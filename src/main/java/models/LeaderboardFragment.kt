package models

data class LeaderboardFragment(val typename: String, val leaderboard: Leaderboard4?)
