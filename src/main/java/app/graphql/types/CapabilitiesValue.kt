package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class CapabilitiesValue(
  val base: Optional<EntityKinds?> = Optional.Absent,
  val capabilitiesByButton: Optional<PinotActionsInput?> = Optional.Absent,
)
