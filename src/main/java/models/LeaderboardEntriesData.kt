package models

/** A page of entries and the cursors to the pages before and after it. */
data class LeaderboardEntriesData(
    val startCursor: String?, val endCursor: String?, val hasNextPage: Boolean, val hasPreviousPage: Boolean, val entries: List<LeaderboardEntryItem>,
)
