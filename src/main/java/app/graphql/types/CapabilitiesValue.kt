package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** An input object: the query's entityKinds goes out as "base", its value as "capabilitiesByButton". */
class CapabilitiesValue(
  entityKinds: Optional<EntityKinds?> = Optional.Absent,
  value: Optional<PinotActionsInput?> = Optional.Absent,
) {
  val base: Optional<EntityKinds?> = entityKinds
  val capabilitiesByButton: Optional<PinotActionsInput?> = value
}
