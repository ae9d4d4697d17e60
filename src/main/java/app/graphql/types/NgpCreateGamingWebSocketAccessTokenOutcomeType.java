/*
 * Describes GraphQL union NGPCreateGamingWebSocketAccessTokenOutcome with two members, a success
 * type and a failure type, whose descriptors come from their companions when this class
 * initializes.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpCreateGamingWebSocketAccessTokenOutcomeType {
    public static final NgpCreateGamingWebSocketAccessTokenOutcomeTypeCompanion Companion = new NgpCreateGamingWebSocketAccessTokenOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPCreateGamingWebSocketAccessTokenOutcome", CreateGamingWebSocketAccessTokenSuccessType.Companion.getSchemaType(), NGPCreateGamingWebSocketAccessTokenFailure.Companion.getSchemaType());
}
