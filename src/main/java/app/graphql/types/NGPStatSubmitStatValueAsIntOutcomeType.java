/*
 * Holds the Apollo descriptor for the GraphQL union NGPStat_SubmitStatValueAsIntOutcome.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class NGPStatSubmitStatValueAsIntOutcomeType {
    public static final FloatTypeProvider Companion = new FloatTypeProvider(null);
    /**
     * Its three members come from NGPStatSubmitStatValueAsIntSuccessType,
     * NGPStat_UnknownStatDefinitionError and NgpStatArchivedStatDefinitionErrorType.
     */
    public static final UnionType schemaType = new UnionType("NGPStat_SubmitStatValueAsIntOutcome", NGPStatSubmitStatValueAsIntSuccessType.Companion.getType(), NGPStat_UnknownStatDefinitionError.Companion.getType(), NgpStatArchivedStatDefinitionErrorType.Companion.getType());
}
