package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object ListTypeProvider2 {
  /**
   * Result comes only from PinotReminderHoverSoonSectionTreatmentType.type; nothing here looks it
   * up by name.
   */
  fun getSchemaType(): v0_2 = PinotReminderHoverSoonSectionTreatmentType.type
}
