package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object TimeTypeProvider2 {
  /**
   * Result comes only from NgpAchievementArchivedAchievementErrorType.type; nothing here looks it
   * up by name.
   */
  fun getSchemaType(): v0_2 = NgpAchievementArchivedAchievementErrorType.type
}
