/*
 * Wraps one optional carousel section input. Because base is declared in the class body, it only
 * reads carousel and is left out of equals, hashCode and copy.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesCarouselSectionInput(
  val carousel: Optional<PinotSectionBaseInput>,
) {
  val base get() = carousel
}
