/*
 * Wraps a nullable current player-profile snapshot.
 */
package yc

data class CurrentSnapshotHolder(val currentSnapshot: app.graphql.model.PlayerProfile?)
