package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object IntTypeProvider2 {
  /**
   * Result comes only from IrmaCharacterCircleEntityTreatmentType.type; nothing here looks it up
   * by name.
   */
  fun getSchemaType(): v0_2 = IrmaCharacterCircleEntityTreatmentType.type
}
