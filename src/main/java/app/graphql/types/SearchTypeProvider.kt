package app.graphql.types

import com.apollographql.apollo3.api.g1_2

public class SearchTypeProvider private constructor() {
  /**
   * Returns NGPVendPlayerAuthorizationCodeOutcomeType.schemaType; the private constructor blocks
   * instantiation from outside.
   */
  public fun getType(): g1_2 = NGPVendPlayerAuthorizationCodeOutcomeType.schemaType
}
