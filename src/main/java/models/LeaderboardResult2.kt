/*
 * Pairs a typename with a nullable LeaderboardFragment, which itself wraps the leaderboard.
 */
package models

data class LeaderboardResult2(val __typename: String, val leaderboard: LeaderboardFragment?)
