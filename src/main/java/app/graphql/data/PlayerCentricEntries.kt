/*
 * Holds a type name with an optional LeaderboardEntriesConnection of entries.
 */
package app.graphql.data

import app.catalog.model.LeaderboardEntriesConnection

data class PlayerCentricEntries(val typename: String, val entries: LeaderboardEntriesConnection?)
