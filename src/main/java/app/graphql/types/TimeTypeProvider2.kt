/*
 * Exposes NgpAchievementArchivedAchievementErrorType.type through two getters that return the same
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object TimeTypeProvider2 {
  fun getSchemaType(): ObjectType = NgpAchievementArchivedAchievementErrorType.type
  fun type(): ObjectType = NgpAchievementArchivedAchievementErrorType.type
}
