/*
 * Describes GraphQL union NGPPublicUserOutcome, which resolves to one of three members: the public
 * user type, a not-found error or a lookup error type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpPublicUserOutcomeType {
    public static final NgpPublicUserOutcomeTypeCompanion Companion = new NgpPublicUserOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPPublicUserOutcome", PublicUserType.Companion.getSchemaType(), NGPPublicUserNotFoundError.Companion.getSchemaType(), NGPPublicUserLookupErrorType.Companion.getSchemaType());
}
