package app.graphql.types

import com.apollographql.apollo3.api.p0_2

public class ByteTypeProvider private constructor() {
  /**
   * Returns VideoType.schemaType, typed as p0_2; the private constructor blocks instantiation from
   * outside.
   */
  public fun getType(): p0_2 = VideoType.schemaType
}
