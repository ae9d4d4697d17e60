/*
 * Holds the NGPAchievement_UnknownAchievementError object type descriptor. Unlike
 * NGPPublicUserNotFoundError, it lists no error interface.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievement_UnknownAchievementError {
    public static final NGPAchievement_UnknownAchievementErrorProvider Companion = new NGPAchievement_UnknownAchievementErrorProvider(null);
    public static final ObjectType type = new ObjectType.Builder("NGPAchievement_UnknownAchievementError").build();
}
