/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPAchievement_MarkAsReadSuccess,
 * which declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementMarkAsReadSuccessType {
    public static final NGPAchievementMarkAsReadSuccessCompanion Companion = new NGPAchievementMarkAsReadSuccessCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPAchievement_MarkAsReadSuccess").build();
}
