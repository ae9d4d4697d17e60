package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class BaseInput(
  val base: Optional<CapabilitiesInput?> = Optional.Absent,
)
