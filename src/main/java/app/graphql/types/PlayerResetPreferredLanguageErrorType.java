/*
 * Holds the Apollo object type descriptor for NGPPlayer_ResetPreferredLanguageError, created once
 * from its name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerResetPreferredLanguageErrorType {
  public static final PlayerResetPreferredLanguageErrorTypeCompanion Companion = new PlayerResetPreferredLanguageErrorTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayer_ResetPreferredLanguageError").build();
}
