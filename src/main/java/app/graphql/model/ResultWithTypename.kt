/*
 * Holds a type name with an untyped, string-keyed map payload.
 */
package app.graphql.model

data class ResultWithTypename(val typename: String, val typenameWrapper: Map<String, Any?>)
