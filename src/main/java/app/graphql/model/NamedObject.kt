/*
 * Holds a type name with a catalog item kept as an untyped, string-keyed map.
 */
package app.graphql.model

data class NamedObject(val typename: String, val catalogItem: Map<String, Any?>)
