/*
 * Logout outcome: a type name with nullable success and failure payloads.
 */
package app.graphql.model

data class LogoutResult(val typename: String, val logoutSuccess: LogoutSuccess?, val logoutFailure: LogoutFailure?)
