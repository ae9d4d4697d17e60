package app.graphql.types

import kotlin.String

/** An input object, with the fields its adapter writes. */
data class SenderIdInput(
  val senderId: String,
)
