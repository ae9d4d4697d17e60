package app.graphql.types

import com.apollographql.apollo3.api.Optional
import kotlin.String

/** An input object, with the fields its adapter writes. */
data class CapabilitiesInput(
  val capabilitiesBySection: Optional<Any?> = Optional.Absent,
  val maxTotalSections: Optional<Int?> = Optional.Absent,
  val viewportWidthInBoxshots: Optional<Int?> = Optional.Absent,
  val canSupportForcedRefresh: Optional<Boolean?> = Optional.Absent,
  val canHandlePlayingCloudGames: Optional<Boolean?> = Optional.Absent,
  val capabilitiesBySectionTreatment: Optional<CapabilitiesBySectionTreatmentInput?> = Optional.Absent,
)
