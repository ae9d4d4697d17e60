/*
 * Holds a companion and the interface-free schema descriptor for GraphQL object type
 * NGPFeature_Entitlement, built once per class load.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NgpFeatureEntitlementType {
    public static final NgpFeatureEntitlementTypeCompanion Companion = new NgpFeatureEntitlementTypeCompanion(null);
    public static final ObjectType type = new ObjectType.Builder("NGPFeature_Entitlement").build();
}
