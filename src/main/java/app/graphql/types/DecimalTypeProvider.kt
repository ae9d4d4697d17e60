package app.graphql.types

import com.apollographql.apollo3.api.g1_2

public class DecimalTypeProvider private constructor() {
  /**
   * Returns PinotActionType.schemaType as g1_2; the private constructor blocks instantiation from
   * outside.
   */
  public fun getType(): g1_2 = PinotActionType.schemaType
}
