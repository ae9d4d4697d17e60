/*
 * Holds a type name with a non-null OwnerProfiles payload.
 */
package app.graphql.models

data class TypedNodeValue(val typename: String, val payload: app.catalog.model.OwnerProfiles)
