/*
 * Holds the Apollo object descriptor named NGPAchievement_UnlockSuccess; the string carries an
 * underscore that the class name drops.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPAchievementUnlockSuccessType {
    public static final NGPAchievementUnlockSuccessTypeCompanion Companion = new NGPAchievementUnlockSuccessTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("NGPAchievement_UnlockSuccess").build();
    }
}
