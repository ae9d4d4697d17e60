package app.graphql.types

import com.apollographql.apollo3.api.g1_2

public class ProfileTypeProvider private constructor() {
  /**
   * Reads the outcome's type property rather than a schemaType field.
   */
  public fun getType(): g1_2 = NGPPlayerPrivacy_RemovePlayerBlockOutcome.type
}
