package app.graphql.types

import com.apollographql.apollo3.api.v0_2

public class OrderTypeProvider private constructor() {
  /**
   * Returns PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.schemaType; the private
   * constructor blocks instantiation from outside.
   */
  public fun getType(): v0_2 = PinotEclipseExtraSmallContinueWatchingEntityTreatmentType.schemaType
}
