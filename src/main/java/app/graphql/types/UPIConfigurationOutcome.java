/*
 * Describes the UPIConfigurationOutcome union of two members, taken from the UpiConfigurationType
 * and FeatureUnavailableType companions and listed in that order.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class UPIConfigurationOutcome {
    public static final UPIConfigurationOutcomeProvider Companion = new UPIConfigurationOutcomeProvider(null);
    public static final UnionType type = new UnionType("UPIConfigurationOutcome", UpiConfigurationType.Companion.getType(), FeatureUnavailableType.Companion.getType());
}
