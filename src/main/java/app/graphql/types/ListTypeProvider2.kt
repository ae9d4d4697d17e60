/*
 * Exposes PinotReminderHoverSoonSectionTreatmentType.type through a single schema-type getter,
 * with no other members.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ListTypeProvider2 {
  fun getSchemaType(): ObjectType = PinotReminderHoverSoonSectionTreatmentType.type
}
