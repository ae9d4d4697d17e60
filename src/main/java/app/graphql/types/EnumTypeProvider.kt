/*
 * Exposes PinotNavigateToAchievementsAction.type through two getters that return the same
 * ObjectType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object EnumTypeProvider {
    fun getSchemaType(): ObjectType = PinotNavigateToAchievementsAction.type
  fun getType(): ObjectType = PinotNavigateToAchievementsAction.type
}
