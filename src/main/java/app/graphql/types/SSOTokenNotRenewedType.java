/*
 * Holds the Apollo schema descriptor for the GraphQL object type SSOTokenNotRenewed, which
 * declares no interfaces.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SSOTokenNotRenewedType {
    public static final SSOTokenNotRenewedCompanion Companion = new SSOTokenNotRenewedCompanion(null);
    public static final ObjectType schemaType = new ObjectType.Builder("SSOTokenNotRenewed").build();
}
