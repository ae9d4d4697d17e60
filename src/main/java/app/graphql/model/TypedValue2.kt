/*
 * Holds a type name with a non-null OwnerProfiles payload; Account wraps this type.
 */
package app.graphql.model

data class TypedValue2(val typename: String, val payload: app.catalog.model.OwnerProfiles)
