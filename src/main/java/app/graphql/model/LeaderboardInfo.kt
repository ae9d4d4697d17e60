/*
 * Holds a leaderboard name, an optional total entry count and an optional RecurringState.
 */
package app.graphql.model

data class LeaderboardInfo(val name: String, val totalPlayerEntries: Int?, val recurringState: RecurringState?)
