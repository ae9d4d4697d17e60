package app.graphql.types

import com.apollographql.apollo3.api.v0_2

object EnumTypeProvider {
    /**
     * Result comes only from PinotNavigateToAchievementsAction.type; nothing here looks it up by
     * name.
     */
    fun getSchemaType(): v0_2 = PinotNavigateToAchievementsAction.type
}
