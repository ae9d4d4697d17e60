package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class UpiHandleConfigurationOutcomeType {
  public static final UpiHandleConfigurationOutcomeTypeCompanion Companion = new UpiHandleConfigurationOutcomeTypeCompanion(null);

  /**
   * Two-member union: the handle configuration, or a feature-configuration-unavailable result.
   */
  public static final UnionType type = new UnionType("UPIHandleConfigurationOutcome", UpiHandleConfiguration.Companion.type(), FeatureConfigurationUnavailable.Companion.type());
}
