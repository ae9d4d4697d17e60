/*
 * Authorization code error holding an optional description.
 */
package app.graphql.models

data class AuthorizationCodeError(val description: String?)
