/*
 * Logout failure holding a type name and a non-null reason string.
 */
package app.graphql.model

data class LogoutFailure(val typename: String, val reason: String)
