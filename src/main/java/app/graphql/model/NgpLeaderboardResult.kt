/*
 * Holds a type name plus an optional Leaderboard5; NgpLeaderboardResponse reads the leaderboard
 * from it.
 */
package app.graphql.model

data class NgpLeaderboardResult(val typename: String, val leaderboard: Leaderboard5?)
