/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPAchievement_Unlocked, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementUnlockedType {
    public static final NGPAchievementUnlockedCompanion Companion = new NGPAchievementUnlockedCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPAchievement_Unlocked").build();
}
