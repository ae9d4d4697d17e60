package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** A section treatment's entity capabilities and page size, under the name the home and menu queries use (CapabilitiesBaseAdapter). */
class FriendshipAlreadyExistsErrorAdapter(
  val entityTreatment: Optional<PinotCapabilitiesByEntityTreatmentInput?> = Optional.Absent,
  val pageSize: Optional<Int?> = Optional.Absent,
)
