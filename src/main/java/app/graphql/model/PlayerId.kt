/*
 * Holds one optional playerId string; RemoveFriendResultValue uses it.
 */
package app.graphql.model

data class PlayerId(val playerId: String?)
