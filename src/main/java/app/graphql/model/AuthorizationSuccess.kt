/*
 * Holds the non-null authorization code string of a success outcome.
 */
package app.graphql.model

data class AuthorizationSuccess(val authorizationCode: String)
