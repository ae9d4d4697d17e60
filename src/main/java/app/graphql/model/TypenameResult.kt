/*
 * Holds a type name with a non-null OwnerProfiles payload.
 */
package app.graphql.model

data class TypenameResult(val typename: String, val payload: app.catalog.model.OwnerProfiles)
