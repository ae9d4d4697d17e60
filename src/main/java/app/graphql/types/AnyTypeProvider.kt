package app.graphql.types

import com.apollographql.apollo3.api.v0_2

public class AnyTypeProvider private constructor() {
  /**
   * Returns PinotStandardSectionTreatmentType.schemaType; the private constructor blocks
   * instantiation from outside.
   */
  public fun getType(): v0_2 = PinotStandardSectionTreatmentType.schemaType
}
