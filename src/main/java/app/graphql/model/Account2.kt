/*
 * Pairs a __typename string with a non-null OwnerProfiles payload.
 */
package app.graphql.model

data class Account2(val __typename: String, val payload: app.catalog.model.OwnerProfiles)
