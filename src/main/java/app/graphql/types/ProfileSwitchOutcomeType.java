/*
 * Defines the Apollo union NGPProfileSwitchOutcome with three member types, each read from a
 * companion's type() during class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class ProfileSwitchOutcomeType {
  public static final ProfileSwitchOutcomeTypeCompanion Companion = new ProfileSwitchOutcomeTypeCompanion(null);

  public static final UnionType type = new UnionType("NGPProfileSwitchOutcome", NgpProfileSwitchFailureType.Companion.type(), NgpProfileType.Companion.type(), NgpProfileSwitchSuccess.companion.type());
}
