package app.graphql.types;

import kotlin.collections.CollectionsKt;

public abstract class PinotNavigateToAchievementsAction {
    public static final PinotNavigateToAchievementsActionCompanion companion = new PinotNavigateToAchievementsActionCompanion(null);
    /**
     * Action type declaring only PinotBaseActionType, so base-action fragments match it.
     */
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType("PinotNavigateToAchievementsAction", null, CollectionsKt.listOf(PinotBaseActionType.Companion.getType()), 2, null);
}
