package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object ColorTypeProvider2 {
  /**
   * Result comes only from UpiConfigurationType.type; nothing here looks it up by name.
   */
  fun getSchemaType(): v0_2 = UpiConfigurationType.type
}
