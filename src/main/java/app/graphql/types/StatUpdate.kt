package app.graphql.types

import kotlin.String

/** An input object, with the fields its adapter writes. */
data class StatUpdate(
  val statDefinitionName: String,
  val statValue: Int,
  val idempotentKey: String,
)
