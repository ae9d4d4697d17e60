/*
 * Holds the Apollo object type descriptor for FeatureUnavailable, created in the static
 * initializer with no declared interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class FeatureUnavailableType {
    public static final FeatureUnavailableTypeCompanion Companion = new FeatureUnavailableTypeCompanion(null);
    public static final ObjectType TYPE;

    static {
        TYPE = new ObjectType.Builder("FeatureUnavailable").build();
    }
}
