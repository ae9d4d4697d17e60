package app.graphql.types

import com.apollographql.apollo3.api.y0_2

/**
 * Data class, so equality and hashCode depend only on the wrapped base value.
 */
data class PinotCapabilitiesCarouselSectionInput(
  val base: y0_2<PinotSectionBaseInput>,
)
