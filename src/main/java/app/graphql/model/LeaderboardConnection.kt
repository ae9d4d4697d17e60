/*
 * Holds a type name with an optional LeaderboardEntriesConnection.
 */
package app.graphql.model

import app.catalog.model.LeaderboardEntriesConnection

data class LeaderboardConnection(val typename: String, val entries: LeaderboardEntriesConnection?)
