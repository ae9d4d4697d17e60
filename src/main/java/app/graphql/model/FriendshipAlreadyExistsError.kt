/*
 * Friendship-already-exists error carrying an optional description string.
 */
package app.graphql.model

data class FriendshipAlreadyExistsError(val description: String?)
