/*
 * Pairs a type name with its required ContentBlock connection.
 */
package app.catalog.model

data class Entities(
  val __typename: String,
  val pinotEntityConnection: ContentBlock,
)
