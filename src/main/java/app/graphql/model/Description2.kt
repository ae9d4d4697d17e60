/*
 * Holds a single optional description string; RemoveFriendResultValue uses it as description2.
 */
package app.graphql.model

data class Description2(val description: String?)
