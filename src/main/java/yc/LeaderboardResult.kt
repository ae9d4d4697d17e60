/*
 * Pairs a typename with nullable player-centric leaderboard data.
 */
package yc

data class LeaderboardResult(val typename: String, val leaderboard: PlayerCentricData?)
