package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object IdTypeProvider2 {
  /**
   * Result comes only from GameModerationResponseType.type; nothing here looks it up by name.
   */
  fun getSchemaType(): v0_2 = GameModerationResponseType.type
}
