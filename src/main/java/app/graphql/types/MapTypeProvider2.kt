package app.graphql.types

import com.apollographql.apollo3.api.g1_2

object MapTypeProvider2 {
  /**
   * Result comes only from NgpAchievementStatusType.type; nothing here looks it up by name.
   */
  fun getSchemaType(): g1_2 = NgpAchievementStatusType.type
}
