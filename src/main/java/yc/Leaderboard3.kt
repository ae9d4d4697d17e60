package yc

data class Leaderboard3(val typename: String, val leaderboard: LeaderboardSummary?)
