/*
 * Holds a __typename with a non-null LeaderboardEntriesConnection; NamedTopEntries holds this
 * type.
 */
package app.graphql.model

import app.catalog.model.LeaderboardEntriesConnection

data class TopEntriesList(val __typename: String, val entries: LeaderboardEntriesConnection)
