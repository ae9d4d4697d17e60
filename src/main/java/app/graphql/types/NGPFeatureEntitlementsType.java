/*
 * Holds the Apollo schema descriptor for the GraphQL object type NGPFeature_Entitlements, with no
 * interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPFeatureEntitlementsType {
    public static final ColorTypeProvider Companion = new ColorTypeProvider(null);
    public static final ObjectType schemaType = new ObjectType.Builder("NGPFeature_Entitlements").build();
}
