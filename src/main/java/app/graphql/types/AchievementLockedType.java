/*
 * Holds the Apollo object type descriptor for NGPAchievement_Locked; no interfaces are declared,
 * so the builder receives only the name.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class AchievementLockedType {
  public static final AchievementLockedTypeCompanion Companion = new AchievementLockedTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPAchievement_Locked").build();
}
