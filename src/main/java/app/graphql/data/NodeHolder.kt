/*
 * Pairs a type name with a non-null LeaderboardEntriesConnection.
 */
package app.graphql.data

data class NodeHolder(val typename: String, val connection: app.catalog.model.LeaderboardEntriesConnection)
