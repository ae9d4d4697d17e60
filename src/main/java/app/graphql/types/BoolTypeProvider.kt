package app.graphql.types

import com.apollographql.apollo3.api.g1_2

public class BoolTypeProvider private constructor() {
  /**
   * Returns NGPLimitsResultType.schemaType; the private constructor blocks instantiation from
   * outside.
   */
  public fun getType(): g1_2 = NGPLimitsResultType.schemaType
}
