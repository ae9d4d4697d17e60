/*
 * Holds the Apollo descriptor for the GraphQL union NGPLimitsResult, with members from
 * NgpLimitsType and NGPLimitsExceededError.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPLimitsResultType {
    public static final BoolTypeProvider Companion = new BoolTypeProvider(null);
    public static final UnionType schemaType = new UnionType("NGPLimitsResult", NgpLimitsType.Companion.getType(), NGPLimitsExceededError.Companion.getType());
}
