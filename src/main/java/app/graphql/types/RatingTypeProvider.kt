package app.graphql.types

import com.apollographql.apollo3.api.v0_2

public class RatingTypeProvider private constructor() {
  /**
   * Returns PinotCharacterCircleEntityTreatmentType.schemaType; the private constructor blocks
   * instantiation from outside.
   */
  public fun getType(): v0_2 = PinotCharacterCircleEntityTreatmentType.schemaType
}
