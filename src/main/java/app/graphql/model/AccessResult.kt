/*
 * Access outcome: a type name with nullable Access and AccessDeniedError payloads.
 */
package app.graphql.model

data class AccessResult(val typename: String, val access: Access?, val accessDeniedError: AccessDeniedError?)
