package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class GameSunsetType {
  public static final GameSunsetTypeCompanion Companion = new GameSunsetTypeCompanion(null);

  /**
   * The typename is NGP_GameSunset, with an underscore directly after NGP.
   */
  public static final ObjectType type = new ObjectType("NGP_GameSunset", null, null, 6, null);
}
