/*
 * Holds a leaderboard name with an optional TopEntriesList.
 */
package app.graphql.model

data class NamedTopEntries(val name: String, val topEntries: TopEntriesList?)
