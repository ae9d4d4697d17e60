package models

/** One player's entry on a leaderboard. */
data class LeaderboardEntryItem(val profileId: String, val profileDisplayName: String?, val score: Long, val rank: Int, val value: Long)
