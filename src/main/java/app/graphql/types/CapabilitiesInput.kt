package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** The same input under the names the home and menu queries use (a section's capabilities, ReportFieldsEffect). */
typealias ReportFieldsEffect = CapabilitiesInput
typealias PinotSectionBaseInput = CapabilitiesInput
typealias PinotCapabilitiesGamesSdkHomeBasePageInput = CapabilitiesInput

/**
 * An input object, with the fields its adapters write: a page's (CapabilitiesAdapter2: the queries' features,
 * maxSectionsToReturn and entityDepth) or a section's (CapabilitiesInputAdapter: the queries' capabilities).
 */
class CapabilitiesInput(
  features: Optional<CapabilitiesSectionsInput?> = Optional.Absent,
  maxSectionsToReturn: Optional<Int?> = Optional.Absent,
  entityDepth: Optional<Int?> = Optional.Absent,
  val canSupportForcedRefresh: Optional<Boolean?> = Optional.Absent,
  val canHandlePlayingCloudGames: Optional<Boolean?> = Optional.Absent,
  capabilities: Optional<CapabilitiesBySectionTreatmentInput?> = Optional.Absent,
) {
  val capabilitiesBySection: Optional<CapabilitiesSectionsInput?> = features
  val maxTotalSections: Optional<Int?> = maxSectionsToReturn
  val viewportWidthInBoxshots: Optional<Int?> = entityDepth
  val capabilitiesBySectionTreatment: Optional<CapabilitiesBySectionTreatmentInput?> = capabilities
}
