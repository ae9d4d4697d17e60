/*
 * Both getters return PinotCarouselSectionType.type, so callers may use either one.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object UrlTypeProvider2 {
  fun getSchemaType(): ObjectType = PinotCarouselSectionType.type
  fun getType(): ObjectType = PinotCarouselSectionType.type
}
