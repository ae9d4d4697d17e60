package app.graphql.types

import com.apollographql.apollo3.api.g1_2

object JsonTypeProvider2 {
  /**
   * Result comes only from PinotSectionTreatmentType.type; nothing here looks it up by name.
   */
  fun getSchemaType(): g1_2 = PinotSectionTreatmentType.type
}
