/*
 * Pairs a type name with an optional Leaderboard5 leaderboard.
 */
package app.graphql.data

data class LeaderboardHolder(val typename: String, val leaderboard: app.graphql.model.Leaderboard5?)
