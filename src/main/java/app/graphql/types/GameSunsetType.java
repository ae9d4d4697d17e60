/*
 * Holds the Apollo object type descriptor for NGP_GameSunset, with no declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameSunsetType {
  public static final AbsentValueProviderGameSunset Companion = new AbsentValueProviderGameSunset(null);

  public static final ObjectType type = new ObjectType.Builder("NGP_GameSunset").build();
}
