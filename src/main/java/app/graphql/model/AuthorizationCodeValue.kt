/*
 * Authorization code outcome: a type name with nullable success and error payloads.
 */
package app.graphql.model

data class AuthorizationCodeValue(val typename: String, val onSuccess: AuthorizationSuccess?, val onError: app.graphql.models.AuthorizationCodeError?)
