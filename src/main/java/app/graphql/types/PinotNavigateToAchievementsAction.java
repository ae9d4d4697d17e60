/*
 * Describes the GraphQL object type "PinotNavigateToAchievementsAction" as implementing only
 * PinotBaseActionType's interface.
 */
package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToAchievementsAction {
    /**
     * The companion here is the shared EnumTypeProvider singleton, not a type-specific companion.
     */
    public static final EnumTypeProvider companion = EnumTypeProvider.INSTANCE;
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("PinotNavigateToAchievementsAction").interfaces(CollectionsKt.listOf(PinotBaseActionType.Companion.getType())).build();
}
