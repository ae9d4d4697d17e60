/*
 * Defines the Apollo union type NGPAchievement_UnlockOutcome, whose three possible member types
 * are read from other holders' companions when this class is first initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class AchievementUnlockOutcomeType {
  public static final AchievementUnlockOutcomeTypeCompanion Companion = new AchievementUnlockOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPAchievement_UnlockOutcome", NGPAchievementUnlockSuccessType.Companion.type(), NGPAchievement_UnknownAchievementError.Companion.type(), NgpAchievementArchivedAchievementErrorType.Companion.type());
}
