/*
 * Both getters return the UnionType PinotSectionTreatmentType.type, so callers may use either.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object JsonTypeProvider2 {
  fun getSchemaType(): UnionType = PinotSectionTreatmentType.type
  fun type(): UnionType = PinotSectionTreatmentType.type
}
