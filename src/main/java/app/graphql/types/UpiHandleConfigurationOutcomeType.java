/*
 * Defines the Apollo union UPIHandleConfigurationOutcome with exactly two member types, each
 * resolved through a companion's type() at class initialization.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class UpiHandleConfigurationOutcomeType {
  public static final AbsentValueProviderUpiHandleConfigurationOutcome Companion = new AbsentValueProviderUpiHandleConfigurationOutcome(null);

  public static final UnionType type = new UnionType("UPIHandleConfigurationOutcome", UpiHandleConfiguration.companion.type(), FeatureConfigurationUnavailable.Companion.type());
}
