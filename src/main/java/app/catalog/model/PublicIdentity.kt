/*
 * Pairs a required type name with an optional Handle.
 */
package app.catalog.model

import app.graphql.models.Handle

data class PublicIdentity(
  val __typename: String,
  val handle: Handle?,
)
