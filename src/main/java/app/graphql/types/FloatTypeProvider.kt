package app.graphql.types

import com.apollographql.apollo3.api.g1_2

public class FloatTypeProvider private constructor() {
  /**
   * Returns NGPStatSubmitStatValueAsIntOutcomeType.schemaType; the private constructor stops
   * outside code from creating instances.
   */
  public fun getType(): g1_2 = NGPStatSubmitStatValueAsIntOutcomeType.schemaType
}
