/*
 * Defines the Apollo union NGPPlayerOutcome with three member types, each resolved from a
 * companion's type() when this class first initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PlayerOutcomeType {
  public static final PlayerOutcomeTypeCompanion Companion = new PlayerOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPPlayerOutcome", NGPPlayer.Companion.type(), NGPPlayerNotFoundErrorType.Companion.type(), NGPPlayerLookupErrorType.Companion.type());
}
