/*
 * Describes GraphQL object type NGPAchievement_ArchivedAchievementError with no interfaces;
 * Companion is TimeTypeProvider2's shared instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpAchievementArchivedAchievementErrorType {
    public static final TimeTypeProvider2 Companion = TimeTypeProvider2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPAchievement_ArchivedAchievementError").build();
}
