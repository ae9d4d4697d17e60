/*
 * Pairs a typename with a nullable Leaderboard5 from app.graphql.model.
 */
package models

data class LeaderboardFragment(val typename: String, val leaderboard: app.graphql.model.Leaderboard5?)
