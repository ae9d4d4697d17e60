/*
 * Defines the Apollo union NGPStat_StatValueOutcome with three member types, each obtained from a
 * companion's type() when this class first initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class StatValueOutcomeType {
  public static final StatValueOutcomeTypeCompanion Companion = new StatValueOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPStat_StatValueOutcome", NgpStatStatValueSuccess.companion.type(), NGPStat_UnknownStatDefinitionError.Companion.type(), NGPStatStatValueNotFoundErrorType.Companion.type());
}
