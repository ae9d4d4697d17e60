/*
 * Defines the GraphQL union "SSOTokenRenewalOutcome" with exactly two member object types, whose
 * descriptors come from SsoTokenRenewedType's and SSOTokenNotRenewedType's companions.
 */
package app.graphql.types;

public abstract class SsoTokenRenewalOutcome {
    public static final SsoTokenRenewalOutcomeCompanion companion = new SsoTokenRenewalOutcomeCompanion(null);
    public static final com.apollographql.apollo3.api.UnionType type = new com.apollographql.apollo3.api.UnionType("SSOTokenRenewalOutcome", SsoTokenRenewedType.Companion.getType(), SSOTokenNotRenewedType.Companion.getType());
}
