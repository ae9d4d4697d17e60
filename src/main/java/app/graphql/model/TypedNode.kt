/*
 * Holds a type name with a non-null LeaderboardEntriesConnection of entries.
 */
package app.graphql.model

data class TypedNode(val typename: String, val entries: app.catalog.model.LeaderboardEntriesConnection)
