/*
 * Defines the Apollo union NGPLogoutOutcome with exactly two member types, each obtained from a
 * companion's type() call.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class LogoutOutcomeType {
  public static final LogoutOutcomeTypeCompanion Companion = new LogoutOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPLogoutOutcome", NgpLogoutSuccess.companion.type(), NGPLogoutFailureType.Companion.type());
}
