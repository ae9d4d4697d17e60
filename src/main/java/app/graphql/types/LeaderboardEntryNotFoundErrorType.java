/*
 * Holds the Apollo object type descriptor for NGPLeaderboard_EntryNotFoundError, built from the
 * name alone with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryNotFoundErrorType {
  public static final LeaderboardEntryNotFoundErrorTypeCompanion Companion = new LeaderboardEntryNotFoundErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard_EntryNotFoundError").build();
}
