/*
 * Holds the descriptor for the FeatureConfigurationUnavailable object type, which declares no
 * interfaces, alongside a companion instance created with a null argument.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FeatureConfigurationUnavailable {
    public static final FeatureConfigurationUnavailableProvider Companion = new FeatureConfigurationUnavailableProvider(null);
    public static final ObjectType type = new ObjectType.Builder("FeatureConfigurationUnavailable").build();
}
