/*
 * Holds the Apollo object type descriptor for NGPLeaderboard_NonRecurringError, which
 * LeaderboardOutcomeType lists as one of its union members.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardNonRecurringErrorType {
  public static final LeaderboardNonRecurringErrorTypeCompanion Companion = new LeaderboardNonRecurringErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard_NonRecurringError").build();
}
