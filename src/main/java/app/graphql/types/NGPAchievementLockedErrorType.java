/*
 * Holds the Apollo schema descriptor for the GraphQL object type
 * NGPAchievement_AchievementLockedError, which declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementLockedErrorType {
    public static final NGPAchievementLockedErrorCompanion Companion = new NGPAchievementLockedErrorCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPAchievement_AchievementLockedError").build();
}
