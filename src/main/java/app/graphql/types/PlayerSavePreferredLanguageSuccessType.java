/*
 * Holds the Apollo object type descriptor for NGPPlayer_SavePreferredLanguageSuccess, created once
 * from its name with no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class PlayerSavePreferredLanguageSuccessType {
  public static final PlayerSavePreferredLanguageSuccessTypeCompanion Companion = new PlayerSavePreferredLanguageSuccessTypeCompanion(null);

  public static final ObjectType type = new ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess").build();
}
