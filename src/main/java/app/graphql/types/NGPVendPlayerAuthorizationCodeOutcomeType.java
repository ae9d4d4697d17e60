/*
 * Holds the Apollo descriptor for the GraphQL union NGPVendPlayerAuthorizationCodeOutcome, whose
 * two members come from VendPlayerAuthorizationCodeSuccessType and
 * NgpVendPlayerAuthorizationCodeErrorType.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPVendPlayerAuthorizationCodeOutcomeType {
    public static final SearchTypeProvider Companion = new SearchTypeProvider(null);
    public static final UnionType schemaType = new UnionType("NGPVendPlayerAuthorizationCodeOutcome", VendPlayerAuthorizationCodeSuccessType.Companion.getType(), NgpVendPlayerAuthorizationCodeErrorType.Companion.getType());
}
