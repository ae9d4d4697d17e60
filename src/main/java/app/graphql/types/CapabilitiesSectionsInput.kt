package app.graphql.types

import com.apollographql.apollo3.api.Optional

/** A page's capabilities by section: the carousel, and the home page's features and effects sections (CapabilitiesBySectionAdapter). */
class CapabilitiesSectionsInput(
  val sections: Optional<PinotCapabilitiesCarouselSectionInput?> = Optional.Absent,
  val pageFeatures: Optional<BaseWrapperB5?> = Optional.Absent,
  val pageEffects: Optional<BaseWrapper4?> = Optional.Absent,
)
