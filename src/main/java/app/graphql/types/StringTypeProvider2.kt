package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object StringTypeProvider2 {
  /**
   * Result comes only from PinotAppIconBillboardEntityTreatmentType.type; nothing here looks it up
   * by name.
   */
  fun getSchemaType(): v0_2 = PinotAppIconBillboardEntityTreatmentType.type
}
