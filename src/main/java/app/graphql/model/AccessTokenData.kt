/*
 * Holds one non-null access token string; AuthPayload carries it.
 */
package app.graphql.model

data class AccessTokenData(val token: String)
