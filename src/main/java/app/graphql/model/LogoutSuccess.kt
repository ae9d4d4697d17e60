/*
 * Logout success holding its __typename and an optional message.
 */
package app.graphql.model

data class LogoutSuccess(val __typename: String, val message: String?)
