package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpAchievementArchivedAchievementErrorType {
    public static final NgpAchievementArchivedAchievementErrorTypeCompanion Companion = new NgpAchievementArchivedAchievementErrorTypeCompanion(null);
    /**
     * Object handle with no interfaces, so ErrorOutcome fragments do not match this error.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_ArchivedAchievementError", null, null, 6, null);
}
