package app.graphql.types

import com.apollographql.apollo3.api.p0_2

public class IntTypeProvider private constructor() {
  /**
   * Returns PinotUnifiedEntityContainerType.schemaType, typed as p0_2 rather than v0_2.
   */
  public fun getType(): p0_2 = PinotUnifiedEntityContainerType.schemaType
}
