/*
 * Defines the Apollo union NGPLeaderboard_Outcome with four member types, including the descriptor
 * held by LeaderboardNonRecurringErrorType; all are resolved when this class is initialized.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class LeaderboardOutcomeType {
  public static final LeaderboardOutcomeTypeCompanion Companion = new LeaderboardOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPLeaderboard_Outcome", NGPLeaderboard.Companion.type(), NGPLeaderboardNotFoundErrorType.Companion.type(), LeaderboardNonRecurringErrorType.Companion.type(), NGPLeaderboard_VersionNotFoundError.Companion.type());
}
