package app.graphql.data

import app.catalog.model.LeaderboardEntriesConnection

/** A moreEntries connection: its type name and, under connection, the NGPLeaderboard_EntriesConnection fragment. */
data class NamedEntry(val typename: String, val connection: EntriesFragments)

data class EntriesFragments(val leaderboardEntriesFragment: LeaderboardEntriesConnection)
