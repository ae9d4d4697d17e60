/*
 * Pairs a typename with a required leaderboard entries connection.
 */
package yc

data class TypenameNodeData(val __typename: String, val connection: app.catalog.model.LeaderboardEntriesConnection)
