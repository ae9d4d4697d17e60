package app.graphql.types

import com.apollographql.apollo3.api.v0_2

public class TokenTypeProvider private constructor() {
  /**
   * Returns PinotBillboardSectionTreatmentType.schemaType; the private constructor blocks
   * instantiation from outside.
   */
  public fun getType(): v0_2 = PinotBillboardSectionTreatmentType.schemaType
}
