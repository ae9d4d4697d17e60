/*
 * Describes GraphQL union NGPCheckAccessOutcome, which resolves to one of two members: the access
 * type or the access-denied error type.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NgpCheckAccessOutcomeType {
    public static final NgpCheckAccessOutcomeTypeCompanion Companion = new NgpCheckAccessOutcomeTypeCompanion(null);
    public static final UnionType type = new UnionType("NGPCheckAccessOutcome", NGPAccessType.Companion.getSchemaType(), AccessDeniedErrorType.Companion.getSchemaType());
}
